/*
 * Receives pushed command packets and decodes their payload into a parameter list. For two command
 * numbers it hands the decoded items on, either to order syncing or to the item reporter. It then
 * records an event-stats result of 1 on success, or 2 when the list is empty. Other command
 * numbers are decoded and then ignored without any report.
 */
package talvarix.internal;

/** Handles pushed commands 6276 and 6280. */
public final class OrderCommandHandler extends CommandHandlerBase {
    final OrderEventHandler handler;

    public OrderCommandHandler(OrderEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onCommand(int command, long startTime, long endTime, CommandPacket packet) {
        try {
            ParamList params = ProtoCodec.decode(packet.data, new ParamList());

            switch (command) {
                case 6276:
                    // For an empty list, hasData has already sent a result-2 report, so this path
                    // sends a second one.
                    if (OrderEventHandler.hasData(startTime, endTime, packet, params)) {
                        // prepare runs before syncOrders on each sync.
                        OrderSyncHelper.prepare();
                        OrderSyncHelper.syncOrders(params.items);
                        OrderEventHandler.reportResult(startTime, endTime, packet, 1);
                    } else {
                        OrderEventHandler.reportResult(startTime, endTime, packet, 2);
                    }
                    break;
                case 6280:
                    if (OrderEventHandler.hasData(startTime, endTime, packet, params)) {
                        ServiceLocator.get(EmidReporter.class).reportItems(params.items);
                        OrderEventHandler.reportResult(startTime, endTime, packet, 1);
                    } else {
                        OrderEventHandler.reportResult(startTime, endTime, packet, 2);
                    }
                    break;
            }
        } catch (Throwable t) {
            // Decode or handler failures are only logged, and no result is reported for them.
            Logger3.logStackTrace();
        }
    }

    @Override
    public final void onCommandEnd(int command, long startTime, long endTime, CommandPacket packet) {
    }
}
