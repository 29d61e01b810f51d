package com.solnotor.constant;

import com.solnotor.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank icon (mipmap id) by the bank name the server sends.
 */
public class BankIconNameValue {

    /**
     * A name that is not a key but contains one ("中国工商银行" contains "工商银行") gets that
     * key's icon; any other name, or null, gets the generic card icon, never null.
     */
    public static final Map<String, Integer> bankIconMap = new HashMap<String, Integer>() {
        @Override
        public Integer get(Object bankName) {
            Integer icon = super.get(bankName);
            if (icon == null && bankName != null) {
                for (Map.Entry<String, Integer> entry : entrySet()) {
                    if (bankName.toString().contains(entry.getKey())) {
                        return entry.getValue();
                    }
                }
            }
            return icon != null ? icon : R.mipmap.bank_icon_default;
        }
    };

    static {
        bankIconMap.put("工商银行", R.mipmap.bank_icon_icbc);
        bankIconMap.put("农业银行", R.mipmap.bank_icon_abc);
        bankIconMap.put("中国银行", R.mipmap.bank_icon_boc);
        bankIconMap.put("建设银行", R.mipmap.bank_icon_ccb);
        bankIconMap.put("交通银行", R.mipmap.bank_icon_bocom);
        bankIconMap.put("招商银行", R.mipmap.bank_icon_cmb);
        bankIconMap.put("邮政储蓄银行", R.mipmap.bank_icon_psbc);
        bankIconMap.put("中信银行", R.mipmap.bank_icon_citic);
    }
}
