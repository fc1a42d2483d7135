package com.evnono.clearvrcorewrapper;

import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.EvnonoErrorCode;

/**
 * Exception for when a Clear VR core error occurs.
 */
public class QuasaRioException extends Exception {
    /**
     * Clear VRCore error code.
     */
    EvnonoErrorCode evnonoErrorCode;
    /**
     * Clear VR Core error message.
     */
    String quasaRioErrorMessage;

    /**
     * Constructor for  {@link QuasaRioException}.
     *
     * @param evnonoErrorCode See {@link EvnonoErrorCode}
     * @param quasaRioErrorMessage Clear VR Core error message
     */
    public QuasaRioException(EvnonoErrorCode evnonoErrorCode, String quasaRioErrorMessage) {
        this.evnonoErrorCode = evnonoErrorCode;
        this.quasaRioErrorMessage = quasaRioErrorMessage;
    }

    /**
     * Constructor for {@link QuasaRioException} from a plain message.
     *
     * @param message the message
     */
    public QuasaRioException(String message) {
        // Wraps the message in a plain Exception so the parsing constructor runs on it. The parsed
        // code and text are stored on this exception directly.
        this(new Exception(message));
    }

    /**
     * Constructor for {@link QuasaRioException}
     *
     * @param exception the exception
     */
    public QuasaRioException(Exception exception) {
        String rawMessage = exception.toString();
        try {
            // Attempt to retrieve the error code if there is one. Normally, when core returns an
            // error as an exception, it will follow the format "Exception <error
            // code>: <error message>"
            int codeStartIndex = rawMessage.indexOf(" ");
            // Example: for "java.lang.Exception 1234: text", the code start is the first space,
            // the stop index counts from the character after it, "1234" is parsed, and the message
            // starts three characters past the space ("text"), skipping ": ".
            int codeStopIndex = rawMessage.substring(codeStartIndex+1).indexOf(":");
            this.evnonoErrorCode = EvnonoErrorCode.getEvnonoErrorCode(Integer.valueOf(rawMessage.substring(codeStartIndex+1, codeStartIndex+1+codeStopIndex)));
            this.quasaRioErrorMessage = rawMessage.substring(codeStartIndex+codeStopIndex+3);
        }
        catch(Exception e) {
            // Any parse failure, such as no space, no colon or a non-number, ends up here and
            // marks the code as UNKNOWN.
            this.evnonoErrorCode = EvnonoErrorCode.UNKNOWN;
            this.quasaRioErrorMessage = "Exception \"" + exception.toString() + "\" does not" +
                " contain any known QuasaRioCode.";
        }
    }
    /**
     * Always throws. A recognised core code is rethrown as a QuasaRioException; otherwise the
     * original exception is rethrown unchanged, including checked ones, without being declared.
     */
    public static void convertExceptionToQuasaRioExceptionAndThrowAgain(Exception exception) {
        QuasaRioException quasaRioException = new QuasaRioException(exception);
        if ( quasaRioException.getIsKnownQuasaRioError() ) {
            throw sneakyThrow(quasaRioException);
        }
        // This was not an exception we recognized, so return the original error message
        throw sneakyThrow(exception);
    }

    /**
     * Unlike the method above, this never throws and returns an UNKNOWN-coded wrapper for
     * exceptions it cannot parse.
     */
    public static QuasaRioException convertExceptionToQuasaRioException(Exception exception) {
        if ( exception instanceof QuasaRioException) {
            // This is already a QuasaRioException so don't do anything
            return (QuasaRioException) exception;
        }

        // Otherwise convert it to a QuasaRioException, if it was unknown, the error message will be attached
        return new QuasaRioException(exception);
    }

    /**
     * Converts a core error code to an ClearVRMessage
     *
     * @param messageType see {@link ClearVRMessageTypes}
     * @return {@link ClearVRMessage} corresponding to this error code
     */
    public ClearVRMessage getClearVRMessage(ClearVRMessageTypes messageType) {
        // The error from core is never successful!
        return new ClearVRMessage(messageType, this.evnonoErrorCode, this.quasaRioErrorMessage, false);
    }

    /**
     * Determines whether or not this is a known QuasaRioError
     *
     * @return true if this is a known QuasaRioCode, false if this was an unknown exception error
     */
    public boolean getIsKnownQuasaRioError() {
        return this.evnonoErrorCode != EvnonoErrorCode.UNKNOWN;
    }

    /**
     * Retrieve the error message including the text of the associated exception
     *
     * @return the error message
     */
    @Override
    public String getMessage() {
        return this.quasaRioErrorMessage;
    }

    /**
     * Retrieve the raw Clear VR Core error value.
     * @return see {@link EvnonoErrorCode}
     */
    public EvnonoErrorCode getEvnonoErrorCode() {
        return this.evnonoErrorCode;
    }

    /**
     * Retrieve the raw Clear VR Core error value.
     * @return the integer value of the Clear VR core error code, see {@link EvnonoErrorCode}
     */
    public int getEvnonoErrorCodeValue() {
        // Throws if the code was constructed as null through the first constructor.
        return this.evnonoErrorCode.getValue();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method without declaring it.
        // The return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
