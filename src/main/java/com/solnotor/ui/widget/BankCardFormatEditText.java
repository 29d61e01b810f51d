/*
 * Keeps the typed card number grouped in blocks of four digits. After each edit, a TextWatcher
 * strips every space, regroups the digits with formatCardNumber and writes the result back.
 * getBankCardNum removes the spaces again to give the bare number that isValidBankCard checks.
 */
package com.solnotor.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 进行银行卡号4位格式化的EditText
 */
public class BankCardFormatEditText extends EditTextWithCustomError {

	public BankCardFormatEditText(Context context) {
		super(context);
		addFormatWatcher();
	}

	public BankCardFormatEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addFormatWatcher();
	}

	public BankCardFormatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		addFormatWatcher();
	}

	/**
	 * 进行银行卡号的4位格式化
	 */
	final String formatCardNumber(String numbers) {
		// Inserts a space after each run of four digits that is followed by another digit, so
		// 12345678 becomes 1234 5678 and 1234 gets no trailing space.
		return numbers.replaceAll("([\\d]{4})(?=\\d)", "$1 ");
	}
	
	/**
	 * 添加TextWatcher
	 */
	private void addFormatWatcher() {
		addTextChangedListener(formatWatcher);
	}
	
	TextWatcher formatWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) { }
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				String numbers = s.toString().replace(" ", "");
				String formatStr = formatCardNumber(numbers); // 银行卡号的4位格式化
				// The watcher removes itself around setText so that writing the formatted text
				// does not re-enter afterTextChanged; the cursor then always moves to the end.
				removeTextChangedListener(formatWatcher);
				setText(formatStr);
				addTextChangedListener(formatWatcher);
				setSelection(formatStr.length()); // 设置光标到末尾
			}
		}
	};

	/**
	 * 是否是一个有效的银行卡
	 */
	public boolean isValidBankCard() {
		boolean result = false;
		String bankCardNum = getBankCardNum();
		// Checks only the length: 15 to 19 characters once the spaces are removed.
		if (!TextUtils.isEmpty(bankCardNum) 
				&& bankCardNum.length() >= 15
				&& bankCardNum.length() <= 19) {
			result = true;
		}

		return result;
	}

	/**
	 * 去掉4位格式化后的字符串才是真正的银行卡号
	 */
	public String getBankCardNum() {
		return getText().toString().replace(" ", "").trim();
	}
	
}
