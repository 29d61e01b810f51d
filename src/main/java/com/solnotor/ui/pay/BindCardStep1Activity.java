/*
 * Collects and checks the user's real name and ID card number as the first step of binding a bank
 * card, then opens the second step. On start, the init-data presenter reports whether the user is
 * already certified: showCertifiedInfo fills and locks both fields, and showCertificationRequired
 * leaves them editable. Pressing next validates the input. An uncertified user must confirm a
 * dialog before the next presenter submits the data, and onBindSuccess then opens step 2. A
 * certified user goes straight to step 2. When step 2 reports a completed binding, this screen
 * finishes with its own result code.
 */
package com.solnotor.ui.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solnotor.R;
import com.solnotor.mvp.presenter.BindCard.BindCardStep1InitDataPresenter;
import com.solnotor.mvp.presenter.BindCard.BindCardStep1NextPresenter;
import com.solnotor.ui.ProgressActivity;
import com.solnotor.ui.SubWebViewActivity;
import com.solnotor.utils.CommonUtil;
import com.solnotor.utils.NonoBankUtils;
import com.solnotor.utils.LogUtils;

public class BindCardStep1Activity extends ProgressActivity implements BindCardStep1InitDataPresenter.BindCardStep1View,BindCardStep1NextPresenter.BindCardStep1NextView {


    ImageView backButton;
    TextView  titleView;
    EditText usernameEdit;
    EditText idCardEdit;
    Button nextButton;
    TextView helpView;

     /**
      * Trimmed name and ID number. They are refreshed from the fields on each validation, or set
      * from the certified data, and are the values passed to step 2.
      */
     String username;
     String idCard;
    private BindCardStep1InitDataPresenter initDataPresenter;
    BindCardStep1NextPresenter  nextPresenter;
    /**
     * True only after showCertifiedInfo. It decides whether the next button submits certification
     * first or goes straight to step 2.
     */
    private  boolean  datafilled = false;


    /**
     * Requires a non-empty string whose last character is a lowercase ASCII letter. The one caller
     * only passes strings ending in 'x'.
     */
    public static String upperCaseLastChar(String s) {
        char[] cs = s.toCharArray();
        // Lowercase and uppercase ASCII letters differ by 32, so 'x' (120) becomes 'X' (88).
        cs[s.length() - 1] -= 32;
        return String.valueOf(cs);
    }


    private void  bindViews(){
        backButton = (ImageView) this.findViewById(R.id.back_btn);
        titleView = (TextView) this.findViewById(R.id.page_title);
        usernameEdit = (EditText) this.findViewById(R.id.name_edt);
        idCardEdit = (EditText) this.findViewById(R.id.id_card_code_edit);
        nextButton = (Button) this.findViewById(R.id.next_button);
        helpView = (TextView) this.findViewById(R.id.login_title);
    }


    /**
     * Only the init-data presenter starts a request here. The next presenter stays idle until
     * submitBindCard is called from the confirmation dialog.
     */
    private void initPresenters(){
        initDataPresenter =new BindCardStep1InitDataPresenter(this);
        initDataPresenter.setView(this);
        initDataPresenter.showLoading();
        initDataPresenter.loadInitData();
        addPresenter(initDataPresenter);

       nextPresenter = new  BindCardStep1NextPresenter(this);
       nextPresenter.setView(this);
       nextPresenter.showLoading();
       addPresenter(nextPresenter);

    }

    private  void  setListeners(){
        backButton.setOnClickListener(this);
        titleView.setText("填写个人信息");
        nextButton.setOnClickListener(this);
        helpView.setOnClickListener(this);
    }

    /**
     * Checks run in order and stop at the first failure: empty name, name with a space, empty ID,
     * then ID format. Each failure shows its error on the matching field.
     */
    private boolean validateInput() {
        boolean valid = false;
        readIdCard();  //read value
        readUsername();

        if (TextUtils.isEmpty(username)) {
            CommonUtil.showError(usernameEdit, "必填项");
            return  false;
        }

        if (username.contains(" ")) {
            CommonUtil.showError(usernameEdit, "存在非法字符");
            return  false;
        }

        if (TextUtils.isEmpty(idCard)) {
            CommonUtil.showError(idCardEdit, "必填项");
            return  false;
        }

        // A bad format shows the error without returning early, so valid stays false and the
        // method still returns false.
        if (!NonoBankUtils.isIdCardFormatRight(idCard)) {
            CommonUtil.showError(idCardEdit, "身份证格式不正确");
        } else {
            valid = true;
        }

        return valid;
    }



    private String readIdCard() {
        idCard = idCardEdit.getText().toString().trim();
        return idCard;
    }

    private String readUsername() {
        username = usernameEdit.getText().toString().trim();
        return username;
    }

    @Override
    public void showCertificationRequired() {
          datafilled = false;

          // The view fields are looked up again if they are still null, so this callback works
          // even if it runs before bindViews.
          if(usernameEdit == null){
             usernameEdit = (EditText) this.findViewById(R.id.name_edt);
          }
          if(idCardEdit == null){
             idCardEdit = (EditText) this.findViewById(R.id.id_card_code_edit);
        }
        usernameEdit.setEnabled(true);
        idCardEdit.setEnabled(true);
    }

    @Override
    public void showCertifiedInfo(String name, String idCard) {
        // Stores the server's values as the cached ones. A later validateInput reads them back
        // from the locked fields.
        datafilled = true;
        this.idCard = idCard;
        username = name;
        if(idCardEdit == null){
            idCardEdit = (EditText) this.findViewById(R.id.id_card_code_edit);
        }
        if(usernameEdit == null){
            usernameEdit = (EditText) this.findViewById(R.id.name_edt);
        }
        idCardEdit.setText(this.idCard);
        usernameEdit.setText(username);
        usernameEdit.setEnabled(false);
        idCardEdit.setEnabled(false);
    }

    @Override
    public void onBindSuccess() {
        // Locks the fields once certification is submitted, so the values sent to step 2 match
        // what the server accepted.
        usernameEdit.setEnabled(false);
        idCardEdit.setEnabled(false);
        Intent intent = new Intent(this, BindCardStep2Activity.class);
        intent.putExtra("username",username);
        intent.putExtra("userid",idCard);
        // Step 2 is started for a result so that its success code 1133 comes back to
        // onActivityResult.
        startActivityForResult(intent,1111);

    }


    @Override
    protected void onInitViews() {
        bindViews();
        initPresenters();
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_card_step1;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Step 2 sets 1133 after a successful binding. This screen then returns 1212 to its own
        // caller and closes, so both steps leave the stack together.
        if (resultCode == 1133) {
            setResult(1212,new Intent());
            this.finish();
        }
    }


    @Override
    public void onClick(View v) {
        if(v==backButton){
            this.finish();
        }

        if(v==helpView){
            Intent intent = new Intent(this, SubWebViewActivity.class);
            intent.putExtra("title","帮助");
            // Opens a bundled local HTML page in the web view screen, titled as help.
            intent.putExtra("url","file:///android_asset/increase_agreement066.html");
            this.startActivity(intent);
        }

        if(v==nextButton){
               if(validateInput()){
                   // Uncertified users must confirm a non-cancelable dialog warning that the
                   // personal details cannot be changed once certified.
                   if(datafilled == false){
                       new MaterialDialog.Builder(context)
                               .titleColor(getResources().getColor(R.color.dark_black2))
                               .positiveText("确定")
                               .positiveColor(Color.argb(0xFF, 0x23, 0x9f, 0xf2))
                               .negativeText("取消")
                               .negativeColor(Color.argb(0xDE, 0x0, 0x0, 0x0))
                               .content("一旦实名认证通过,个人信息将无法修改")
                               .contentColor(getResources().getColor(R.color.color_999))
                               .callback(new MaterialDialog.ButtonCallback() {
                                   @Override
                                   public void onPositive(MaterialDialog materialDialog) {
                                           if(username!=null && idCard!=null) {
                                               // Normalises a trailing lowercase 'x' in the ID
                                               // number to 'X' before submitting. For example, an
                                               // ID ending in "123x" is sent ending in "123X".
                                               if(idCard.charAt(idCard.length() - 1) == 'x') {
                                                   idCard = upperCaseLastChar(idCard);
                                               }
                                               LogUtils.log("submitBindCard");
                                               nextPresenter.submitBindCard(username, idCard);
                                           }
                                   }
                                   @Override
                                   public void onNegative(MaterialDialog materialDialog) {
                                       materialDialog.dismiss();
                                   }
                               })
                               .cancelable(false)
                               .show();
                   }
                   else{
                       // Already certified, so no submission is needed. The locked values go
                       // directly to step 2 with the same request code as onBindSuccess.
                       usernameEdit.setEnabled(false);
                       idCardEdit.setEnabled(false);
                       Intent intent1 = new Intent(this, BindCardStep2Activity.class);
                       intent1.putExtra("username",username);
                       intent1.putExtra("userid",idCard);
                       startActivityForResult(intent1,1111);
                   }
               }
        }
        // Every click is also passed to ProgressActivity after the checks above.
        super.onClick(v);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
