/*
 * A network request whose response body is decoded as text. parseResponse takes the charset from
 * the Content-Type header, defaulting to ISO-8859-1, and pairs the string with cache data from
 * CacheParser. deliverResponse then hands that string first to the response sink and then to the
 * callback. Headers and body come from the constructor, and getHeaders returns an empty map when
 * headers are null.
 */
package app.logging;

import com.google.android.gms.internal.ads.x1_2;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import adcore.CacheParser;
import adcore.ErrorListener;
import adcore.NetworkResponse;
import adcore.Request;
import adcore.ResponseSink;
import net.Response;

public final class TextRequest extends Request {
    public final ResponseSink responseSink;
    public final Map headers;
    public final byte[] body;
    public final TypedCallback callback;
    /**
     * Guards the read of callback in deliverResponse.
     */
    public final Object lock = new Object();

    public TextRequest(int method, String url, TypedCallback callback, ErrorListener listener, byte[] body,
                       Map headers, ResponseSink responseSink) {
        super(method, url, listener);
        this.body = body;
        this.headers = headers;
        this.responseSink = responseSink;
        this.callback = callback;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map map = this.headers;
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    public final void deliverResponse(Object obj) {
        String str = (String) obj;
        this.responseSink.accept(str);
        x1_2 callback2;
        // The callback is read under the lock and invoked after it is released, so the callback's
        // code runs without holding it.
        synchronized (this.lock) {
            callback2 = this.callback;
        }
        callback2.b(str);
    }

    @Override
    public final Response parseResponse(NetworkResponse response) {
        String str;
        try {
            byte[] bArr = response.data;
            Map map = response.headers;
            String str2 = "ISO-8859-1";
            if (map != null) {
                String str3 = (String) map.get("Content-Type");
                if (str3 != null) {
                    // Example: "text/html; charset=UTF-8" splits in two; the loop skips the media
                    // type at index 0, trims the rest to "charset=UTF-8" and takes "UTF-8". Only
                    // the first match is used, and the name must be exactly lowercase charset.
                    String[] split = str3.split(";", 0);
                    int length = split.length;
                    int i2 = 1;
                    while (true) {
                        if (i2 >= length) {
                            break;
                        }
                        String[] split2 = split[i2].trim().split("=", 0);
                        if (split2.length == 2 && split2[0].equals("charset")) {
                            str2 = split2[1];
                            break;
                        }
                        i2++;
                    }
                }
            }
            str = new String(bArr, str2);
        } catch (UnsupportedEncodingException unused) {
            str = new String(response.data);
        }
        return new Response(str, CacheParser.parse(response));
    }

    @Override
    public final byte[] getBody() {
        byte[] bArr = this.body;
        return bArr == null ? null : bArr;
    }
}
