/*
 * A Retrofit converter factory that ignores the requested type and annotations. It returns a
 * JsonResponseConverter for reply bodies and a JsonRequestConverter for request bodies.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 自定义JsonConverterFactory用于解析json 数据，返回指定的json解析器
 *
 */

public class JsonConverterFactory extends retrofit2.Converter.Factory {

    public JsonConverterFactory() {


    }


    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new converter instance is made each time Retrofit asks for one.
        return new JsonResponseConverter();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] methodAnnotations, Annotation[] parameterAnnotations, Retrofit retrofit) {
        return new JsonRequestConverter();
    }


}
