/*
 * Shared constants: six separately created Api.ClientKey instances, each a distinct object, and
 * the UTF-8 charset. Loading this class also loads NamespaceUtils.
 */
package cast;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import com.google.android.gms.common.api.Api;

public final class CastKeys {
    public static final Api.ClientKey appKey = new Api.ClientKey<>();
    public static final Api.ClientKey deviceKey = new Api.ClientKey<>();
    public static final Api.ClientKey thirdKey = new Api.ClientKey<>();
    public static final Api.ClientKey fourthKey = new Api.ClientKey<>();
    public static final Api.ClientKey fifthKey = new Api.ClientKey<>();
    public static final Api.ClientKey sixthKey = new Api.ClientKey<>();
    /**
     * The same object as StandardCharsets.UTF_8.
     */
    public static final Charset utf8 = StandardCharsets.UTF_8;

    static {
        // Reading the field makes NamespaceUtils initialize along with this class.
        Pattern pattern = NamespaceUtils.pattern;
    }
}
