// Stand-in for comScore's configuration (what com.comscore.Analytics.getConfiguration() returns). It keeps
// the clients, application name and update mode it is given; nothing is sent.
package com.comscore;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final List<PublisherConfiguration> clients = new ArrayList<>();
    private String applicationName;
    private int usagePropertiesAutoUpdateMode;

    Configuration() {}

    public void addClient(PublisherConfiguration client) { clients.add(client); }

    public PublisherConfiguration getPublisherConfiguration(String publisherId) {
        for (PublisherConfiguration client : clients) {
            if (client.getPublisherId().equals(publisherId)) return client;
        }
        return null;
    }

    public void setApplicationName(String name) { applicationName = name; }

    public String getApplicationName() { return applicationName; }

    public void setUsagePropertiesAutoUpdateMode(int mode) { usagePropertiesAutoUpdateMode = mode; }

    public int getUsagePropertiesAutoUpdateMode() { return usagePropertiesAutoUpdateMode; }
}
