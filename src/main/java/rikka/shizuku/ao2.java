package rikka.shizuku;

import android.content.Context;

/**
 * dp to px for the home battery view.
 */
public class ao2 {
    public static int a(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
        return (int) (dp * density + 0.5f);
    }
}
