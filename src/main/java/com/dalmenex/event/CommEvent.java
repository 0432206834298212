/*
 * A message posted on EventBus whose only content is an int type code.
 */
package com.dalmenex.event;

/** An EventBus event told apart by its type; 117: a pending order was submitted. */
public class CommEvent {
    private final int type;

    public CommEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
