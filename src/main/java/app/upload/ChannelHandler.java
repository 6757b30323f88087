/*
 * Declares a contract that keeps Wrapper channels, Handler objects and a ChannelConfig together:
 * channels are bound, unbound and looked up by int id, and handlers are created from requests.
 */
package app.upload;

import app.channel.Wrapper;
import app.config.ChannelConfig;
import app.request.HandlerRequest;

public interface ChannelHandler {

    void bindChannel(Wrapper wrapper, int handlerState);
    Wrapper getChannel(int id);
    void addHandler(Handler handler);
    ChannelConfig getConfig();
    Handler createHandler(HandlerRequest handlerRequest);
    void setConfig(ChannelConfig channelConfig);
    void unbindChannel(Wrapper wrapper, int handlerState);
    void removeHandler(Handler handler);

    int count();
}
