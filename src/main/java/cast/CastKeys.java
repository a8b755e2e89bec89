package cast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

/**
 * Six separate key instances, each created once when the class loads, plus a shared UTF-8 charset.
 */
public final class CastKeys {
    public static final s3.a_2.g_2 appKey = new s3.a_2.g_2<>();
    public static final s3.a_2.g_2 deviceKey = new s3.a_2.g_2<>();
    public static final s3.a_2.g_2 thirdKey = new s3.a_2.g_2<>();
    public static final s3.a_2.g_2 fourthKey = new s3.a_2.g_2<>();
    public static final s3.a_2.g_2 fifthKey = new s3.a_2.g_2<>();
    public static final s3.a_2.g_2 sixthKey = new s3.a_2.g_2<>();
    public static final Charset utf8 = StandardCharsets.UTF_8;

    static {
        // Reading the field makes NamespaceUtils initialize along with this class.
        Pattern pattern = NamespaceUtils.pattern;
    }
}
