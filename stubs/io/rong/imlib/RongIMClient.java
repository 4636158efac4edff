/*
 * Stand-in for RongCloud IMLib 2.x (io.rong.imlib.RongIMClient): the callback, error-code and
 * connection-status types that RongIM's connect() and status listener use.
 */
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Result of RongIM.connect(): onSuccess(userId), onTokenIncorrect() or onError(code).
     */
    public abstract static class ConnectCallback extends ResultCallback<String> {

        public abstract void onTokenIncorrect();
    }

    /**
     * The library defines many more error codes than UNKNOWN.
     */
    public enum ErrorCode {
        UNKNOWN
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, DISCONNECTED
        }
    }
}
