/*
 * Throws IllegalArgumentException unless the namespace is non-null and the whole string is the
 * prefix plus at least one character, so "urn:x-cast:" alone fails.
 */
package cast;

import java.util.regex.Pattern;

/** Checks Cast channel namespaces ("urn:x-cast:" + name). */
public final class NamespaceUtils {
    public static final Pattern pattern = Pattern.compile("urn:x-cast:.+");

    public static void checkNamespace(String namespace) {
        if (namespace == null || !pattern.matcher(namespace).matches()) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
    }
}
