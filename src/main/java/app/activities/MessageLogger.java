/*
 * A message listener whose constructor and onMessage do nothing, so messages are ignored.
 */
package app.activities;

import com.meldavan.guanggaolanjieweishi.MyApp;

import app.listener.MessageHub.MessageListener;

/**
 * 这是一个空实现的消息监听器
 */
public class MessageLogger implements MessageListener {

    public MessageLogger(MyApp myApp) {

    }

    @Override
    public void onMessage(String msg) {
    }
}
