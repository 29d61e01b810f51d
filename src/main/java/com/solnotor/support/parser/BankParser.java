/*
 * Reads an XML stream of key, array, dict and string elements and returns the bank entries listed
 * under one city whose bank code matches. It scans until a key element's text equals cityCode,
 * starts collecting at the next array, builds one BankBean per dict inside it, and fills a field
 * from each string that follows a recognised key. A bean is kept only if its bankCode string
 * equals the bankCode argument, and parsing stops at the end of that first array.
 */
package com.solnotor.support.parser;

import android.util.Xml;

import com.solnotor.mvp.model.pay.BankBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class BankParser {
    public List<BankBean> parse(InputStream inStream,String cityCode,String bankCode) throws Exception {
        List<BankBean> bankList = null;
        BankBean bank = null;
        //XML解析类
        XmlPullParser parser = Xml.newPullParser();
        //设置Xml解析
        parser.setInput(inStream, "UTF-8");
//解析状态
        boolean isFindCity = false;
        // beginParse is true only between the start of the array after the city key and that
        // array's end tag; the three is* flags record which field the next string element fills.
        boolean beginParse = false;
        boolean isBankBranchId = false;
        boolean isBankBranchName = false;
        boolean isBankCode = false;
        boolean shouldAdded = false;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String tagName = "";
            boolean needbreak = false;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    bankList = new ArrayList<BankBean>();
                    break;
                case XmlPullParser.START_TAG:
                    tagName = parser.getName();
                    if (tagName.equals("key")) {
                        // Advances onto the key's text; the loop's own next() then lands on the
                        // key's end tag, which the END_TAG branch ignores.
                        parser.next();
                        String string = parser.getText();//key 的文本
                        if (cityCode.equals(string)) {//找到指定的 key 后，才开始解析其后的数组
                            isFindCity = true;
                        }else if (beginParse) {
                            // Each key inside the array resets all three flags, so after an
                            // unrecognised key the following string is not stored.
                            isBankBranchId = string.equals("bankBranchId");
                            isBankCode = string.equals("bankCode");
                            isBankBranchName = string.equals("bankBranchName");
                        }
                    } else if (tagName.equals("array")) {
                        parser.next();
                        if (isFindCity) {
                            beginParse = true;
                        }
                    } else if (tagName.equals("dict")) {
                        parser.next();
                        if (beginParse) {
                            bank = new BankBean();
                        }
                    } else if (tagName.equals("string")) {
                        parser.next();
                        if (beginParse && isBankBranchId) {
                            bank.setBankBranchId(parser.getText());
                        } else if (beginParse && isBankBranchName) {
                            bank.setBankBranchName(parser.getText());
                        } else if (beginParse && isBankCode) {
                            bank.setBankCode(parser.getText());
                            // Example: with bankCode "102", a dict whose bankCode string is "102"
                            // is kept whatever order its other keys appear in, because it is added
                            // only at the dict's end tag.
                            if (bankCode.equals(parser.getText())) {
                                shouldAdded = true;
                            }
                        }
                    }

                    break;

                case XmlPullParser.END_TAG:


                    if (beginParse) {

                        tagName = parser.getName();
                        if (tagName.equals("dict")) {
                            if (shouldAdded) {
                                bankList.add(bank);
                                bank = null;
                                shouldAdded = false;
                            }
                        } else if (tagName.equals("array")) {
                            beginParse = false;
                            // Leaving the loop here means entries under other cities after this
                            // array are never read.
                            needbreak = true;
                        }else if (tagName.equals("string")){
                            isBankBranchId = false;
                            isBankBranchName = false;
                            isBankCode = false;
                        }
                    }


                    break;
            }

            if(needbreak)
                break;
            eventType = parser.next();
        }
        // Callers get an empty list rather than null.
        if (bankList==null)
            bankList =  new ArrayList<BankBean>();
        return bankList;
    }
}
