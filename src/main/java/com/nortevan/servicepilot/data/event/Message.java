/*
 * Immutable pair of a message kind (info, success or error) and an int message value, both set at
 * construction and read through getters.
 */
package com.nortevan.servicepilot.data.event;

public class Message {

    public enum MessageType { INFO, SUCCESS, ERROR }

    private final MessageType messageType;

    private final int message;

    public Message(MessageType messageType, int message) {
        this.messageType = messageType;
        this.message = message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public int getMessage() {
        return message;
    }
}
