/*
 * Defines an unchecked exception for the SSO library, so callers need not declare it; its
 * constructors pass a message, a cause or both on to RuntimeException and also accept a
 * ConstantsHolder code.
 */
package com.miteria.ssolib.Util;

import com.miteria.ssolib.ConstantsHolder;

public class SSOException extends RuntimeException {

    /**
     * Fixed serialization version, kept stable so serialized instances stay compatible when the
     * class changes.
     */
    private static final long serialVersionUID = -8460356990632230194L;

    public SSOException(ConstantsHolder code) {
        super();
    }

    public SSOException(String message) {
        super(message);
    }

    public SSOException(String message, ConstantsHolder code) {
        super(message);
    }

    public SSOException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public SSOException(String message, Throwable throwable, ConstantsHolder code) {
        super(message, throwable);
    }

    public SSOException(Throwable throwable, ConstantsHolder code) {
        super(throwable);
    }

    public ConstantsHolder getCode() {
        return null;
    }
}
