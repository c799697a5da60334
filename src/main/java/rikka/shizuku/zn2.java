package rikka.shizuku;

import android.content.Context;

/**
 * dp to px for the battery wave screen.
 */
public class zn2 {
    public static int a(float dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5, which is 28px.
        return (int) (dp * density + 0.5f);
    }
}
