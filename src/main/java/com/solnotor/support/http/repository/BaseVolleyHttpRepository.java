/*
 * Base for HTTP repositories. A subclass supplies the URL, its own parameters and the response
 * class, and sendRequest posts them together with device fields read from preferences. For a fixed
 * set of login, payment, card and identity endpoints, the parameters are first encrypted into a
 * single field. Replies are sorted by their flag into callback methods. A flag of -1 starts an
 * automatic login, after which autoLoginCallback resends once through sendUnsignedRequest, using
 * fields that a later sendRequest on the same instance overwrites.
 */
package com.solnotor.support.http.repository;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.solnotor.constant.ConstantValue;
import com.solnotor.manager.AutoLoginManager;
import com.solnotor.manager.JniManager;
import com.solnotor.mvp.model.BaseResponseInfo;
import com.solnotor.support.http.CancelableRequest;
import com.solnotor.support.http.HttpResponseListener;
import com.solnotor.support.http.callback.ResponseCallBack;
import com.solnotor.support.http.poster.HttpPoster;
import com.solnotor.support.http.poster.VolleyHttpPoster;
import com.solnotor.utils.Base64Utils;
import com.solnotor.utils.DES;
import com.solnotor.utils.GsonUtils;
import com.solnotor.utils.LogUtils;
import com.solnotor.utils.PreferencesUtils;
import com.solnotor.utils.RSAUtils;

import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public abstract class BaseVolleyHttpRepository implements HttpRepository {

	/**
	 * JniManager decrypts this when encryptParams runs, producing the RSA public key it uses.
	 */
	private static String encryptedPublicKey = "ec4c0813d3aaa0aa7d5464caa3ca6828f6ae5a730871aea984bc62a20175193d0a53f2cf8d1308335ad3e5c2d59b14fce7a81f922a219e654996093e6d87e0c7f7cc55e90a6302ee4145a390810be7d95f8dbf62d187eb51d16ddc05cc995b1e18d4346baa36261e226274a556cfb749ccfc9f54bb7a689fa3f03ef6d29b4f058bac314cd4e676c36634bce45106d8759ec595f6104b0c2f0135849e7920191159e27ea980615458430b3ffabf7cda70c92c8be8ae195914b9443698ca158834e4107e4a300a56a7c4b5f23e3056f50f62c007ef240482b5030f63963b30db0e";

	protected Context context;

	ResponseCallBack callback;

	BaseResponseInfo lastResponse;

	/**
	 * This path and those in the following fields are appended to the fixed app base URL and
	 * compared with getUrl() to decide which requests get encrypted.
	 */
	private String loginPath = "login/doLogin";

	private String rechargePath = "payInfo/recharge";

	private String withdrawPath = "autoWithdraw/commitWithdrawInfo";

	private String removeBindCardPath = "bankCardManager/removeBindCard";

	private String authenIdentityPath = "system/authenIdentity";

	private String bindBankCardPath = "payInfo/bindBankCard";
	private String payDynCodePath = "payInfo/payDynCode";





	/**
	 * 用来进行https请求的poster
	 */
	HttpPoster poster;

	public BaseVolleyHttpRepository(Context context) {
		this.context = context;
		poster = new VolleyHttpPoster(context);

	}
	/**
	 * Repositories that take parameters override this; the others send only their fixed ones.
	 */
	@Override
	public HttpRepository setParams(String... params) {
		return this;
	}

	/**
	 * 获取指定个数的字符串
	 */
	public static String randomString(int length) {
		// Each position is a letter or a digit with equal chance, and a letter is upper case (65
		// plus 0..25) or lower case (97 plus 0..25) with equal chance, so length 8 might give
		// "a7Qz03Kb"; a length of 0 or less returns an empty string.
		Random random = new Random();
		String result = "";
		for (int j = 0; j < length; j++) {

	
			String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";

			if ("char".equalsIgnoreCase(charOrNum)) {
				int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
				result += (char) (choice + random.nextInt(26));
			} else if ("num".equalsIgnoreCase(charOrNum)) {
				result += String.valueOf(random.nextInt(10));
			}

		}

		return result;
	}
	 /**
     * 加密参数
     */
    private Map<String, String> encryptParams(Map<String, String> params) {
        // Serializes the parameters to JSON, RSA-encrypts that text in 90-character pieces and
        // returns a map holding only "t", so none of the original keys are sent.
        Map<String, String> map = new HashMap<String, String>();
        String str = GsonUtils.toJson(params).toString();
        String s = str;

        LogUtils.debug("ddddddd" + params.keySet());
        StringBuffer temp = new StringBuffer();
        // 公钥
        try {
      
            PublicKey pub = RSAUtils.getPublicKey(JniManager.decrypt(encryptedPublicKey));
            // Each piece is Base64-encoded and followed by "|", except the last, which gets 8
            // random characters instead. For 200 characters of JSON, i=0 takes 0..90 and i=1 takes
            // 90..180, then i=2 finds 270 > 200, takes 180..200, appends the random tail and
            // stops.
            for (int i = 0; i < s.length(); i++) {
                byte[] plainText;
                if (i * 90 + 90 > s.length()) {
                    plainText = s.substring(i * 90, s.length() ).getBytes();
                    temp.append(Base64Utils.encode(RSAUtils.encrypt(plainText, pub))
                            + randomString(8));
                    break;
                } else {
                    plainText = s.substring(i * 90, i * 90 + 90).getBytes();
                    temp.append(Base64Utils.encode(RSAUtils.encrypt(plainText, pub))
                            + "|");
                }

            }
        } catch (Exception e) {
            // On any failure the exception is logged, and the pieces appended so far still go on
            // to the DES step.
            e.printStackTrace();
            LogUtils.debug("异常:" + e.toString());
        }
        //用DES加密
        if (ConstantValue.crashReportEnabled) {
        	// The DES key depends on the crashReportEnabled flag: secretSalt when it is set,
        	// encryptKey otherwise; the ciphertext is Base64-encoded into the "t" value.
        	map.put("t",
        			Base64Utils.encode(DES.encrypt(temp.toString().getBytes(), ConstantValue.secretSalt)));
		}else {
			map.put("t",
					Base64Utils.encode(DES.encrypt(temp.toString().getBytes(), ConstantValue.encryptKey)));

		}
       
        return map;
}


	@Override
	public <T extends BaseResponseInfo> CancelableRequest sendRequest(ResponseCallBack<T> cb) {
		// Stored so autoLoginCallback can resend for this caller after an automatic login; onStart
		// is called once here and not again on that resend.
		this.callback = cb;
		cb.onStart();
		// Common device fields default to "" when missing from preferences, so they are always
		// sent, possibly empty.
		Map<String ,String > paramsMap = new HashMap<>();
		//把从配置文件中读取的添加到map中
		paramsMap.put("system_version",PreferencesUtils.getString(context,"system_version",""));
		paramsMap.put("net_type",PreferencesUtils.getString(context,"net_type",""));
		paramsMap.put("client_type",PreferencesUtils.getString(context,"client_type",""));
		paramsMap.put("resolution",PreferencesUtils.getString(context,"resolution",""));
		paramsMap.put("uuid",PreferencesUtils.getString(context,"uuid",""));
		paramsMap.put("client_version",PreferencesUtils.getString(context,"client_version",""));

		Map<String ,String > requestParams = new HashMap<>();
		requestParams = getParams();
		// putAll runs after getParams, so a common field replaces any subclass parameter with the
		// same key; the map returned by getParams is modified in place.
		requestParams.putAll(paramsMap);
		LogUtils.debug("公共参数::"+requestParams.keySet());

		Map<String ,String > requestParams2;


		// Only an exact match of the full URL against the listed paths is encrypted; any other
		// URL, such as the product detail one, is posted as plain form fields.
		if (getUrl().equals("https://m.service.example/app/"+loginPath)|| getUrl().equals("https://m.service.example/app/"+rechargePath)
                || getUrl().equals("https://m.service.example/app/"+withdrawPath) || getUrl().equals("https://m.service.example/app/"+removeBindCardPath)
                || getUrl().equals("https://m.service.example/app/"+authenIdentityPath)|| getUrl().equals("https://m.service.example/app/"+bindBankCardPath)
				|| getUrl().equals("https://m.service.example/app/"+payDynCodePath)
				) {
			requestParams2 = encryptParams(requestParams);
		}else {
			requestParams2 = requestParams;
		}


		return poster.postRequest(getUrl(), requestParams2, getResponseClass(), new HttpResponseListener<T>() {

            public void handleResponse(T response) {
            	// Kept before the null check so autoLoginCallback.onFailure can report its msg.
            	lastResponse = response;
				if (null == response) {// 网络问题
					cb.onNoNetwork();
				} else if(response.flag == -1) {// session expired
					// A flag of -1 marks an expired session: auto-login takes over, and the early
					// return skips onFinish here, leaving it to the resend or to onFailure.
					AutoLoginManager.getInstance().autoLogin(autoLoginCallback);
					return;
				} else if (response.flag == 1){
					// api错误
					cb.onApiError(response);
				} else {
					// Any flag other than -1 and 1, for example 0, counts as success.
					cb.onResponse(response);
				}
				cb.onFinish();
            }
            
			@Override
			public void onSuccess(T t) {
				handleResponse(t);
			}
			
			@Override
			public void onError(Object netErrorMsg) {
				LogUtils.error(netErrorMsg != null ? netErrorMsg.getClass().getName() : null);
				// Errors from VolleyHttpPoster arrive as VolleyError. Null, no-connection, timeout
				// and network errors are all reported as no network; anything else is reported as
				// an HTTP error with its message.
				VolleyError error = (VolleyError) netErrorMsg;
				if (error == null) {// 网络错误
					cb.onNoNetwork();
				} else if (netErrorMsg instanceof NoConnectionError || netErrorMsg instanceof TimeoutError
						|| netErrorMsg instanceof NetworkError) {// 没有网络
					cb.onNoNetwork();
				} else {// HTTPError
					cb.onHttpError(error.getMessage());
				}
				cb.onFinish();
			}
		});
	}
	
	
	/**
	 * On success, resends with the stored callback. On failure, reports the msg of the response
	 * that triggered the login when one was kept, then calls onFinish if a callback was stored.
	 */
	AutoLoginManager.AutoLoginCallback autoLoginCallback = new AutoLoginManager.AutoLoginCallback() {

		@Override
		public void onSuccess() {
			//自动登录成功 重新寻求资源，回调接口
			sendUnsignedRequest(callback);
		}

		@Override
		public void onFailure() {
			if (callback != null) {
				if (lastResponse != null) {
					callback.onNetError(lastResponse.msg);
				}
				callback.onFinish();
			}
		}
	};

	/**
	 * Builds the same parameters and encryption as sendRequest but skips onStart, and here a flag
	 * of -1 goes to onNetError instead of starting another auto-login, so an expired session
	 * causes at most one retry.
	 */
	public <T extends BaseResponseInfo> CancelableRequest sendUnsignedRequest(ResponseCallBack<T> callback) {
		Map<String ,String > paramsMap = new HashMap<>();

		//把从配置文件中读取的添加到map中
		paramsMap.put("system_version",PreferencesUtils.getString(context,"system_version",""));
		paramsMap.put("net_type",PreferencesUtils.getString(context,"net_type",""));
		paramsMap.put("client_type",PreferencesUtils.getString(context,"client_type",""));
		paramsMap.put("resolution",PreferencesUtils.getString(context,"resolution",""));
		paramsMap.put("uuid",PreferencesUtils.getString(context,"uuid",""));
		paramsMap.put("client_version",PreferencesUtils.getString(context,"client_version",""));


		Map<String ,String > requesMap = new HashMap<>();
		requesMap = getParams();
		requesMap.putAll(paramsMap);

		if (getUrl().equals("https://m.service.example/app/"+loginPath)|| getUrl().equals("https://m.service.example/app/"+rechargePath)
                || getUrl().equals("https://m.service.example/app/"+withdrawPath) || getUrl().equals("https://m.service.example/app/"+removeBindCardPath)
                || getUrl().equals("https://m.service.example/app/"+authenIdentityPath)|| getUrl().equals("https://m.service.example/app/"+bindBankCardPath)
				|| getUrl().equals("https://m.service.example/app/"+payDynCodePath)) {
			requesMap = 	encryptParams(requesMap);
		}


		LogUtils.debug("公共参数******::" + requesMap.keySet());

		return poster.postRequest(getUrl(), requesMap, getResponseClass(), new HttpResponseListener<T>() {

            public void handleResponse(T response) {
    			if (null == response) {// 网络问题
    				callback.onNoNetwork();
    			}else if(response.flag == -1){
					callback.onNetError(response.msg);
				} else if (response.flag == 1){
					// api错误
					callback.onApiError(response);
				} else {
    				callback.onResponse(response);
    			}
    			callback.onFinish();
            }

			@Override
			public void onSuccess(T t) {
				handleResponse(t);
			}

			@Override
			public void onError(Object netErrorMsg) {
				LogUtils.error(netErrorMsg != null ? netErrorMsg.getClass().getName() : null);
				VolleyError error = (VolleyError) netErrorMsg;
				if (error == null) {// 网络错误
					callback.onNoNetwork();
				} else if (netErrorMsg instanceof NoConnectionError || netErrorMsg instanceof TimeoutError
						|| netErrorMsg instanceof NetworkError) {// 没有网络
					callback.onNoNetwork();
				} else {// HTTPError
					callback.onHttpError(error.getMessage());
				}
				callback.onFinish();
			}
		});
	}




}
