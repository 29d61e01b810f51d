/*
 * Shows the user's other rewards: a total amount and a list of individual reward entries.
 * onInitViews finds the views, then initData sets up the presenter and asks it to fetch the
 * rewards. The result arrives in showRedPacket. If the total is positive, the list gets an adapter
 * over the detail entries. Otherwise the empty view and a zero total are shown. The back button is
 * handled by the activity's own onClick.
 */
package com.solnotor.ui.account;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnotor.R;
import com.solnotor.mvp.model.user.RedPacketBean;
import com.solnotor.mvp.presenter.user.OtherRewardPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OtherRewardActivity extends ProgressActivity implements
        OtherRewardPresenter.OtherRewardView {

    private TextView titleView;
    private RelativeLayout emptyView;
    private TextView amountView;
    private ListView listView;
    private ImageView backButton;
    private OtherRewardPresenter presenter;


    /**
     * The value is read as epoch milliseconds and formatted in the device's default time zone. A
     * new formatter is built on every call, and getView calls this once per row.
     */
    private String formatDate(long dateValue ){

        Date date = new Date(dateValue);

       SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");

        return time.format(date) ;
    }

    /**
     * The presenter is created and asked to fetch here. showRedPacket can only run after this,
     * because the views it uses are found earlier in onInitViews.
     */
    private void initData() {
        titleView.setText("其他奖励");
        backButton.setOnClickListener(this);
        presenter = new OtherRewardPresenter(this);
        presenter.showLoading();
        presenter.setView(this);
        presenter.fetchOtherReward();
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.toolbar_titleTv);
        emptyView = (RelativeLayout) findViewById(R.id.activity_reward_emptyView);
        amountView = (TextView) findViewById(R.id.other_reward_amount);
        listView = (ListView) findViewById(R.id.reward_listView);
        backButton = (ImageView) findViewById(R.id.toolbar_backImgBtn);
    }

    @Override
    public void showRedPacket(RedPacketBean rb) {
        LogUtils.log("RedPacketBean:"+rb.getData().toString());
        // The choice depends on the total amount, not on the detail list. A total of zero or less
        // shows the empty view even if details exist. A positive total is shown by plain string
        // concatenation, without the fixed "0.00" formatting of the other branch.
        if (rb.getData().getAmount() > 0) {
            listView.setAdapter( new MyRewardAdapter(getApplicationContext(),rb.getData().getDetail()));
            amountView.setText(rb.getData().getAmount()+"");
        } else {
            // No adapter is set on this path, so the ListView shows emptyView in its place.
            listView.setEmptyView(emptyView);
            amountView.setText("0.00");
        }
    }

    @Override
    protected void onInitViews() {
        findViews();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_reward;
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        }
    }

   class MyRewardAdapter extends BaseAdapter{

       private List<RedPacketBean.DataEntity.DetailEntity> rewardList;
       private Context context;

      /**
       * The raw List is stored unchecked as detail entries; a list of any other type fails only
       * when getView reads a row.
       */
      public MyRewardAdapter(Context context,List list){
          this.rewardList = list;
          this.context = context;
      }

       @Override
       public int getCount() {
           return rewardList.size();
       }

       @Override
       public Object getItem(int i) {
           return rewardList.get(i);
       }

       @Override
       public long getItemId(int i) {
           return i;
       }

       @Override
       public View getView(int i, View convertView, ViewGroup parent) {
           ViewHolder viewHolder;

           // Rows are recycled: a row is inflated only when convertView is null. Its holder is
           // stored as the view tag, so later calls skip the findViewById lookups.
           if (convertView == null){
               viewHolder = new ViewHolder();

               convertView = View.inflate(context,R.layout.item_other_reward,null);
               viewHolder.amountView = (TextView) convertView.findViewById(R.id.reward_item_amount);
               viewHolder.dateView = (TextView) convertView.findViewById(R.id.reward_item_date);

               convertView.setTag(viewHolder);
           }else {
               viewHolder = (ViewHolder) convertView.getTag();
           }

           // The value is shown as-is behind a yuan sign; no number formatting is applied.
           viewHolder.amountView.setText("￥" + rewardList.get(i).getValue());

           viewHolder.dateView.setText(formatDate(rewardList.get(i).getDate()));

           return convertView;
       }
   }

    class ViewHolder{
        TextView amountView;
        TextView dateView;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class finishes its teardown.
        presenter.release();
        super.onDestroy();
    }
}
