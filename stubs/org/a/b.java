// Stand-in for the obfuscated JSON library's exception (org.a.b): wraps org.json.JSONException.
package org.a;

/** JSON read or parse failure. */
public class b extends Exception {
    b(Throwable cause) {
        super(cause);
    }
}
