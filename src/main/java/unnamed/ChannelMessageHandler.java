/*
 * Message handler that forwards errors to PlatformCalls.dispatch, passing its target, the code
 * mapped by ErrorCodes.toPlatform and the unwrapped message.
 */
package unnamed;

public class ChannelMessageHandler extends BaseMessageHandler {

    public ChannelMessageHandler() {}

    public ChannelMessageHandler(Router router) {
        super(router);
    }

    @Override
    public void onError(int errorCode, ErrorMessage errorMessage) {
        PlatformCalls.dispatch(target, ErrorCodes.toPlatform(errorCode), errorMessage.unwrap());
    }
}
