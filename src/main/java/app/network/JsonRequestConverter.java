package app.network;

import e.c0;
import e.w;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 自定义的json request的请求体
 *
 */

public class JsonRequestConverter implements Converter<String, c0> {
    /**
     * Declares UTF-8, which matches the charset used to encode the text below.
     */
    public static final w mediaType = w.b("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    @Override
    public c0 convert(String value) throws IOException {
        f.c_2 buffer = new f.c_2();
        Writer writer = new OutputStreamWriter(buffer.m(), utf8Charset);
        writer.write(value);
        // Closing flushes the writer; without it, buffered characters could be missing from the
        // body.
        writer.close();
        return c0.create(mediaType, buffer.n());
    }
}
