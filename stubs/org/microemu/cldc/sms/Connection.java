/*
 * Stand-in for the phone's SMS network, ahead of microemu-jsr-120's Connection (which
 * answers null). It opens for an sms:// address, makes text messages, and delivers each
 * sent message to an outbox that can be read: one line on standard output,
 * "SMS to <address>: <text>". A number that is not digits (with an optional '+') fails.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private String address;

    public javax.microedition.io.Connection open(String name) throws IOException {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, final String to) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        return new TextMessage() {
            private String messageAddress = to;
            private String text;

            public String getAddress() {
                return messageAddress;
            }

            public void setAddress(String addr) {
                messageAddress = addr;
            }

            public Date getTimestamp() {
                return null;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String data) {
                text = data;
            }
        };
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() throws IOException {
        throw new IOException("the SMS stand-in receives nothing");
    }

    public void send(Message message) throws IOException {
        String to = message.getAddress();
        String number = to.startsWith("sms://") ? to.substring(6) : to;
        int start = number.startsWith("+") ? 1 : 0;
        if (number.length() == start) {
            throw new IOException("no number: " + to);
        }
        for (int i = start; i < number.length(); i++) {
            if (!Character.isDigit(number.charAt(i))) {
                throw new IOException("no such number: " + to);
            }
        }
        System.out.println("SMS to " + to + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }
}
