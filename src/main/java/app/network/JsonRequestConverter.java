/*
 * Turns a String into a request body by writing it as UTF-8 into an Okio buffer and wrapping those
 * bytes with a JSON media type.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 自定义的json request的请求体
 *
 */

public class JsonRequestConverter implements Converter<String, RequestBody> {
    public static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset utf8Charset = Charset.forName("UTF-8");

    @Override
    public RequestBody convert(String value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), utf8Charset);
        writer.write(value);
        // Closing the writer flushes its buffered characters into the Okio buffer, so reading the
        // bytes before this point would miss them.
        writer.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
