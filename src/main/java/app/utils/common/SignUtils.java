package app.utils.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SignUtils {

    /**
     * @param params 参数
     * @return 返回拼好后的字符串
     */
    public static String buildQueryString(Map<String, Object> params) {
        // Keys are sorted so the result doesn't depend on map order; {b=2, a=1} gives "a=1&b=2".
        // Empty values are skipped with their separator. A null value throws NullPointerException.
        Set<String> keySet = params.keySet();
        List<String> mKeySet = new ArrayList<String>(keySet);
        Collections.sort(mKeySet);
        String paramUrl = "";
        for (int i = 0; i < params.size(); i++) {
            String key = mKeySet.get(i);
            String value = params.get(mKeySet.get(i)).toString();
            if (null != value && value.length() > 0) {
                paramUrl += (paramUrl.length() > 0 ? "&" : "") + key + "=" + value;
            }
        }
        return paramUrl;
    }

    /**
     * The sign the server checks on every request: the same digest as sign(), over the request's
     * parameters together with nonce, system and ts.
     */
    public static String signForInspiry(Map<String, ?> params) {
        return sign(params);
    }

    public static String sign(Map params) {
        // The key suffix is appended after the sorted pairs, and the hex digest is then
        // uppercased.
        String sign = SignUtils.buildQueryString(params) + "&key=YOUR_SIGN_KEY";
        return SignUtils.md5(sign).toUpperCase();
    }

    /**
     * 计算Md5
     *
     * @param data 源数据
     * @return Md5值
     */
    public static String md5(String data) {
        String retStr = null;
        try {
            // getBytes uses the platform default charset, so non-ASCII input depends on it.
            byte[] btInput = data.getBytes();
            MessageDigest mdInst = MessageDigest.getInstance("md5");
            mdInst.reset();
            mdInst.update(btInput);
            byte[] md = mdInst.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < md.length; i++) {
                int val = md[i] & 0xff;
                // Pads values 0 to 15 so each byte gives two hex digits, e.g. 0x0a gives "0a". The
                // result is 32 characters, or null only if MD5 is unavailable.
                if (val <= 0xf) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(val));
            }
            retStr = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return retStr;
    }
}
