package com.online.AndroidJalratix.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification hub's answer: the pushed messages of a topic.
 */
public class HubObject {

    private List<Message> messages = new ArrayList<>();

    public List<Message> getMessages() {
        return messages;
    }
}
