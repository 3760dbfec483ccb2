// Stand-in for the framework (outside code that can't be had): only the members that the parts call.
package com.evtavan.xtrip.common.model;

import java.time.LocalDate;

/** A value that holds from a date on. */
public class HistoricalValue<T> {
    private final LocalDate from;
    private final T value;

    public HistoricalValue(LocalDate from, T value) {
        this.from = from;
        this.value = value;
    }

    public LocalDate getFrom() {
        return from;
    }

    public T getValue() {
        return value;
    }
}
