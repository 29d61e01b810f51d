/*
 * Builds a detail screen for one record by inflating a label/value row for each field into
 * record_detail_rows, in call order. The "flag" extra picks the content: "touzi" gives the
 * investment rows, and any other value, including none, gives the withdrawal rows. Status codes
 * and times come from intent extras, and time() turns each millisecond extra into a formatted
 * date.
 */
package com.solnotor.ui.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.DateUtilsPro;

/**
 * One transaction of the records: an investment ("touzi": its status and time) or a withdrawal
 * ("tixian": its status, the times it was made, processed and paid, and the amounts).
 */
public class AccountRecordDetailActivity extends ProgressActivity {

    private ImageView backButton;
    private LinearLayout rows;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_record_detail;
    }

    @Override
    protected void onInitViews() {
        backButton = (ImageView) findViewById(R.id.record_detail_back);
        rows = (LinearLayout) findViewById(R.id.record_detail_rows);
        backButton.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.record_detail_title);
        // A missing status reads as 0, which both branches show as in progress.
        int status = getIntent().getIntExtra("status", 0);
        if ("touzi".equals(getIntent().getStringExtra("flag"))) {
            title.setText("投资详情");
            addRow("产品", getIntent().getStringExtra("productDetailName"));
            // Investment codes: 2 is success, 3 is failure, and any other value is in progress.
            addRow("状态", status == 2 ? "成功" : status == 3 ? "失败" : "处理中");
            addRow("投资时间", time("time"));
        } else {
            title.setText("提现详情");
            // Withdrawal codes differ: 3 is success, 1, 4 and 5 are failure, and the rest, e.g. 0
            // or 2, are in progress.
            addRow("状态", status == 3 ? "成功" : status == 1 || status == 4 || status == 5 ? "失败" : "处理中");
            addRow("到账金额", getIntent().getStringExtra("actualAmount"));
            addRow("手续费", getIntent().getStringExtra("lessAmount"));
            addRow("提现时间", time("oktime"));
            addRow("处理时间", time("getmoneytime"));
            addRow("到账时间", time("finaltime"));
        }
    }

    /** The time extra as a date, empty while the step has not happened (0). */
    private String time(String extra) {
        // A missing extra also reads as 0, so an absent time and a step not yet reached both show
        // as empty.
        long millis = getIntent().getLongExtra(extra, 0);
        return millis == 0 ? "" : DateUtilsPro.formatDate(millis, "yyyy-MM-dd HH:mm:ss");
    }

    private void addRow(String label, String value) {
        // Inflating against rows with attachToRoot false gives the row the container's layout
        // params, and addView then appends it.
        View row = getLayoutInflater().inflate(R.layout.item_record_detail, rows, false);
        ((TextView) row.findViewById(R.id.record_detail_label)).setText(label);
        ((TextView) row.findViewById(R.id.record_detail_value)).setText(value);
        rows.addView(row);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
        super.onClick(v);
    }
}
