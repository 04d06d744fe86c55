package app.listener;

public class MessageHub {

    public interface MessageListener {
        void onMessage(String msg);
    }
}
