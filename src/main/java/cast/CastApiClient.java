package cast;

import android.content.Context;

/**
 * The static fields are initialized in textual order, so clientFactory and clientKey exist before
 * CAST_API is built from them.
 */
public final class CastApiClient extends s3.e_2 {
    public static final s3.a_2.g_2 clientKey = new s3.a_2.g_2();
    public static final s3.a_2.a_3 clientFactory = new CastClientFactory();
    public static final s3.a_2 CAST_API = new s3.a_2("CastApi.API", clientFactory, clientKey);

    public CastApiClient(Context context) {
        super(context, CAST_API, s3.a_2.d_2.a0, s3.e_2.a_2.c);
    }

    /**
     * Each call builds a new request for the given namespaces.
     */
    public final p4.f_2 getNamespaces(String[] namespaces) {
        return l(t3.q_2.a().b(new StatusRequestCall(this, namespaces)).d(j3.v_2.d).c(false).e(8425).a());
    }
}
