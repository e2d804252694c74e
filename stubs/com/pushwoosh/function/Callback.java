// Stand-in for the Pushwoosh SDK (not served by any registry): receives the answer of an asynchronous call.
package com.pushwoosh.function;

public interface Callback<T, E extends Exception> {
    void process(Result<T, E> result);
}
