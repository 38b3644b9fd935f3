// Stand-in for the WNS SDK (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the SDK's ticket store: the sign-in tickets by uin, kept in memory for
// the process, and the pushes cached per uin.
package com.tencent.wns.ticket;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.PushMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TicketManager {
    private static final TicketManager INSTANCE = new TicketManager();
    private static final Map<Long, B2Ticket> b2Tickets = new ConcurrentHashMap<Long, B2Ticket>();
    private static final Map<Long, A2Ticket> a2Tickets = new ConcurrentHashMap<Long, A2Ticket>();
    private final Map<Long, List<PushMessage>> pushes = new HashMap<Long, List<PushMessage>>();

    private TicketManager() {
    }

    public static TicketManager getInstance() {
        return INSTANCE;
    }

    public static B2Ticket getB2Ticket(long uin) {
        return b2Tickets.get(uin);
    }

    public static void setB2Ticket(long uin, B2Ticket ticket, boolean save) {
        if (ticket == null) {
            b2Tickets.remove(uin);
        } else {
            b2Tickets.put(uin, ticket);
        }
    }

    public static void saveB2Ticket(long uin, B2Ticket ticket) {
        setB2Ticket(uin, ticket, true);
    }

    public static void saveB2Ticket(long uin, B2Ticket ticket, int loginType) {
        if (ticket != null) {
            ticket.setTicketType(loginType);
        }
        setB2Ticket(uin, ticket, true);
    }

    public static void storeTicket(long uin, B2Ticket ticket, int loginType) {
        saveB2Ticket(uin, ticket, loginType);
    }

    public static void storeTicket(long uin, B2Ticket ticket, boolean save) {
        setB2Ticket(uin, ticket, save);
    }

    public static A2Ticket getTicket(long uin) {
        return a2Tickets.get(uin);
    }

    public static A2Ticket getA2Ticket(long uin) {
        return a2Tickets.get(uin);
    }

    public static A2Ticket buildTicket(String uid) {
        return new A2Ticket();
    }

    public static boolean isB2TicketValid(String account, long uin) {
        B2Ticket ticket = b2Tickets.get(uin);
        return ticket != null && ticket.getSigKey() != null && ticket.getSigKey().length > 0;
    }

    public static boolean hasValidTicket(String account, long uin) {
        return isB2TicketValid(account, uin);
    }

    /** The key pushes are registered with: the B2 session key, or null before sign-in. */
    public static byte[] getPushKey(long uin) {
        B2Ticket ticket = b2Tickets.get(uin);
        return ticket == null ? null : ticket.getSessionKey();
    }

    /** The B2 session key of the uin's sign-in, or null before sign-in (the logoff carries it). */
    public static byte[] getSessionKey(long uin) {
        return getPushKey(uin);
    }

    /** The numeric uin a business code stands for: the number itself, else a positive hash of it. */
    public static long toLongUin(String code) {
        try {
            return Long.parseLong(code);
        } catch (NumberFormatException e) {
            return code == null ? 0 : code.hashCode() & 0x7fffffffL;
        }
    }

    public static String getServiceName(long uin) {
        return null;
    }

    public static byte[] getUid(long uin) {
        B2Ticket ticket = b2Tickets.get(uin);
        return ticket == null || ticket.getToken() == null ? String.valueOf(uin).getBytes() : ticket.getToken();
    }

    public synchronized int deleteExpired(long uin, long before) {
        List<PushMessage> list = pushes.get(uin);
        if (list == null) {
            return 0;
        }
        int count = 0;
        for (Iterator<PushMessage> it = list.iterator(); it.hasNext(); ) {
            if (it.next().getAddTime() < before) {
                it.remove();
                count++;
            }
        }
        return count;
    }

    public synchronized PushMessage[] queryPushCache(long uin, long since) {
        List<PushMessage> list = pushes.get(uin);
        List<PushMessage> out = new ArrayList<PushMessage>();
        if (list != null) {
            for (PushMessage msg : list) {
                if (msg.getAddTime() >= since) {
                    out.add(msg);
                }
            }
        }
        return out.toArray(new PushMessage[0]);
    }

    public synchronized void savePush(long uin, PushMessage msg, byte src) {
        List<PushMessage> list = pushes.get(uin);
        if (list == null) {
            list = new ArrayList<PushMessage>();
            pushes.put(uin, list);
        }
        msg.setSrc(src);
        list.add(msg);
    }
}
