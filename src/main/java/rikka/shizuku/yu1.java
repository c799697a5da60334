package rikka.shizuku;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixledex.battery.R;
import com.ixledex.battery.bean.RankDialogBean;

/**
 * Shows where the charge just uploaded ranks, with its average current, speed and the capacity
 * it measured.
 */
public class yu1 extends Dialog {
    private final RankDialogBean bean;

    /**
     * bean must not be null, because onCreate reads it without a check.
     */
    public yu1(Activity activity, RankDialogBean bean) {
        super(activity);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up after setContentView. rankText says this charge beat getRank()
        // percent of users, and the current is shown as a plain number with "mA" added.
        setContentView(R.layout.dialog_rank);
        ((ImageView) findViewById(R.id.rankIcon)).setImageResource(bean.getRankRes());
        ((TextView) findViewById(R.id.rankTitle)).setText(bean.getRankStr());
        ((TextView) findViewById(R.id.rankText)).setText("本次充电速度超过了" + bean.getRank() + "%的用户");
        ((TextView) findViewById(R.id.electricText)).setText("平均电流: " + bean.getChargeElectric() + "mA");
        ((TextView) findViewById(R.id.speedText)).setText("平均速度: " + bean.getChargeSpeed());
        // capacityText is either filled or removed from layout. It is never left empty and
        // visible.
        TextView capacityText = findViewById(R.id.capacityText);
        // The estimate is shown only for charges of at least 30%, which measure enough of the cell.
        if (bean.isExceedThree()) {
            capacityText.setText("估计容量: " + bean.getChargeCapacity() + " (" + bean.getCapacityPercent() + "%)");
        } else {
            // GONE rather than INVISIBLE, so the short charge leaves no blank row.
            capacityText.setVisibility(View.GONE);
        }
        findViewById(R.id.closeView).setOnClickListener(view -> dismiss());
    }
}
