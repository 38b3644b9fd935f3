/*
 * Runs a request/response pipeline. Callers enqueue Request2 objects carrying ShareItems, and the
 * work handler drains the queue; each request is then registered by id, given a timeout on the
 * looper handler and sent through TcpChannelManager. Replies arrive in channelCallback, which
 * parses and decrypts them with parseResponse and completes the matching request through
 * finishRequest, or resends it once after a rejected session key. Before draining, the send loop
 * checks guidFetcher.needsRegister and for an empty vid, and starts a fetch here or asks the main
 * process by broadcast. sendQueue and requestsById are shared across threads and each is guarded
 * by its own monitor.
 */
package talvarix.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

public final class SharkNetwork {
   /**
    * Guid request built by work-handler case 3 and sent by message 20 with arg1 2; findRequest
    * checks it before the map.
    */
   Request2 pendingRequest = null;
   /**
    * Share-only request set by sendShare and sent by message 20 with arg1 3; each sendShare call
    * replaces the previous one.
    */
   Request2 urgentRequest = null;
   /**
    * Requests waiting for work-handler message 1. It is guarded by its own monitor and drained by
    * clone-then-clear, so sending happens outside the lock.
    */
   ArrayList<Request2> sendQueue = new ArrayList<>();
   /**
    * In-flight requests keyed by requestId. SharkNetwork$8 fills it just before sending, and
    * finishRequest, removeRequest, failAll and case 11 empty it. Insertion order makes failAll
    * complete them oldest first.
    */
   LinkedHashMap<Integer, Request2> requestsById = new LinkedHashMap<>();
   /**
    * While true, case 3 starts a new guid fetch only once CalendarUtils.hasElapsed reports enough
    * time since guidTime; the fetch callback clears the flag.
    */
   boolean guidRequested = false;
   /**
    * Same throttle for case 2, measured against vidTime and cleared by the vid callback.
    */
   boolean vidRequested = false;
   long guidTime = 0L;
   long vidTime = 0L;
   /**
    * Set when a successful reply carries an Endpoint of type 3. The next buildRequestData then
    * attaches device info even when it is unchanged, and clears the flag.
    */
   boolean hasTicket = false;
   /**
    * Receives send outcomes from TcpChannelManager; this short form only completes the request
    * with the given code.
    */
   private TcpChannelManager.SendListener channelCallback = new TcpChannelManager.SendListener() {
      @Override
      public final void onSendResult(boolean success, int code, Request2 request) {
         SharkNetwork.this.finishRequest(request, code, null);
      }

      // Full result path. A nonzero transport code fails the request, or every registered request
      // when none is known. Data goes first to handleShortReply and then to parseResponse. Server
      // code 2 drops the session key and resends once, other errors complete with their code, and
      // success completes with the accepted items.
      @Override
      public final void onSendResult(boolean success, int code, byte[] data, Request2 request) {
         SharkNetwork net = SharkNetwork.this;
         if(code != 0) {
            if(request != null) {
               net.finishRequest(request, code, null);
            } else {
               net.failAll(code, false);
            }
         } else if(data != null && data.length != 0) {
            if(!net.handleShortReply(data)) {
               ParseResult result = net.parseResponse(data);
               // The channel may not know which request a reply belongs to, so the one
               // parseResponse found by the header's request id is used.
               if(request == null) {
                  request = result.request;
               }

               if(result.resultCode != 0) {
                  int resultCode = result.resultCode;
                  if(result.retryable) {
                     if(request != null) {
                        // The server rejected the session key: forget it so the retry negotiates a new one.
                        Ticket ticket = request.ticket;
                        SecretKeyManager keys = net.keyStore;
                        if(ticket != null && !TextUtils.isEmpty(ticket.randomKey)) {
                           synchronized(keys.lock) {
                              String current = keys.secretInfo.randomKey;
                              if(!TextUtils.isEmpty(current) && current.equals(ticket.randomKey)) {
                                 keys.secretInfo.randomKey = null;
                                 keys.secretInfo.secretToken = null;
                              }

                              if(keys.cachedSecretPair != null && keys.cachedSecretPair.first != null
                                    && keys.cachedSecretPair.first.equals(ticket.randomKey)) {
                                 keys.cachedSecretPair = null;
                              }
                           }
                        }

                        // Only one retry is allowed. retryCount goes from 0 to 1 here, so a second
                        // rejection of the same request completes it with the server code. Pinned
                        // requests, such as case 3's guid request, are never retried. The resend
                        // goes through work-handler case 11 after 100 ms. buildRequestData then
                        // takes a fresh ticket from keyStore, because the rejected key was cleared
                        // above.
                        if(request.retryCount == 0) {
                           net.notifyRequestCancel(request, 22);
                           if(!request.pinned) {
                              ++request.retryCount;
                              Message message = net.workHandler.obtainMessage(11, request);
                              net.workHandler.sendMessageDelayed(message, 100L);
                           } else {
                              net.finishRequest(request, resultCode, null);
                           }
                        } else {
                           net.finishRequest(request, resultCode, null);
                        }
                     } else {
                        // With no request to retry, every registered request fails with the server
                        // code, while queued ones are kept.
                        net.failAll(resultCode, false);
                     }
                  } else if(request != null) {
                     net.finishRequest(request, resultCode, null);
                  } else {
                     net.failAll(resultCode, false);
                  }
               } else {
                  // Success path: result.response holds the decoded Payload.
                  ArrayList<Endpoint> items = result.response.items;
                  if(items != null && items.size() != 0) {
                     if(items != null && items.size() > 0) {
                        Iterator<Endpoint> iterator = items.iterator();
                        while(iterator.hasNext()) {
                           Endpoint item = iterator.next();
                           // One type-3 item is enough, so the scan stops at the first one.
                           if(item != null && item.type == 3) {
                              net.hasTicket = true;
                              break;
                           }
                        }
                     }

                     ArrayList<Endpoint> accepted;
                     if(items == null) {
                        accepted = null;
                     } else {
                        accepted = new ArrayList<>();
                        int size = items.size();

                        // Only items that AsymmetricCrypto.isResponse accepts are returned to the
                        // caller. Push items and all others go to the scheduler, whose returned
                        // delays are not used here.
                        for(int index = 0; index < size; ++index) {
                           Endpoint item = items.get(index);
                           if(item != null) {
                              boolean isResponse = AsymmetricCrypto.isResponse(item);
                              boolean isPush = AsymmetricCrypto.isPush(item);
                              if(isResponse) {
                                 accepted.add(item);
                              } else if(isPush) {
                                 net.scheduler.getSendDelay(item);
                              } else {
                                 net.scheduler.getRetryDelay(item);
                              }
                           }
                        }
                     }

                     if(accepted != null && accepted.size() > 0) {
                        for(Endpoint item : accepted) {
                           if(item != null) {
                              // The reporter text is the data length plus 4 over the item count; a
                              // 96-byte reply with 3 items gives 100/3.
                              net.config.reporter.updateEntry(item.cmdId, item.seqNo, 61, code,
                                    data != null
                                    ? String.format("%d/%d", Integer.valueOf(data.length + 4), Integer.valueOf(items.size()))
                                    : null);
                           }
                        }

                        // When no item is accepted, the request is not completed here; it stays
                        // registered until its timeout fires through handler message 1.
                        if(request != null) {
                           net.finishRequest(request, 0, accepted);
                        }
                     }
                  } else {
                     // An empty item list completes with -21002600; finishRequest ignores a null
                     // request.
                     net.finishRequest(request, -21002600, null);
                  }
               }
            }
         } else if(request != null) {
            net.finishRequest(request, -21001805, null);
         } else {
            net.failAll(-21001805, false);
         }

      }
   };
   Context context;
   public IdentityProvider session;
   Handler handler;
   Listener listener;
   public AppConfig config;
   SecretKeyManager keyStore;
   public CacheSync guidFetcher;
   TokenManager vidFetcher;
   ExecutorService executor;
   BaseAdapterPlugin workHandler;
   private String channelId;
   private Packet lastPacket;
   TcpChannelManager tcpManager;
   Scheduler scheduler;

   /**
    * All helpers are created here, and both handlers use the looper from config, so their messages
    * run on that looper's thread. channelCallback is a field initializer, so it already exists
    * when tcpManager receives it.
    */
   SharkNetwork(Context context, IdentityProvider session, Listener listener, Scheduler scheduler, AppConfig config) {
      this.context = context;
      this.session = session;
      this.listener = listener;
      this.scheduler = scheduler;
      this.config = config;
      int syncMode = config.options.syncMode;
      this.keyStore = new SecretKeyManager(this);
      this.guidFetcher = new CacheSync(context, this, syncMode);
      this.vidFetcher = new TokenManager(this);
      this.executor = ThreadPool.getExecutor();
      this.tcpManager = new TcpChannelManager(context, session, this.channelCallback, this);
      this.workHandler = new BaseAdapterPlugin(this.config.getLooper());
      // Looper handler used only for timeouts. SharkNetwork$8 posts message 1 with the request as
      // obj and the timeout as delay, and finishRequest removes it by that same obj. When it
      // fires, SharkNetwork$9 runs on ThreadPool to fail the request.
      this.handler = new Handler(this.config.getLooper()) {
         @Override
         public final void handleMessage(Message message) {
            super.handleMessage(message);
            switch(message.what) {
            case 1:
               Request2 request = (Request2)message.obj;
               if(request != null) {
                  ThreadPool.post(new SharkNetwork$9(SharkNetwork.this, request));
               }
               break;
            default:
               break;
            }
         }
      };
   }

   /**
    * Builds the device-info Packet attached to request bodies, or returns null when session is
    * null. sessionId is empty without a ticket. channelId is computed on the first call and then
    * reused: for process id 1234 it is b1234 in the main process and f1234 otherwise. timestamp,
    * flags and extra are fixed, so only the other fields can differ between calls.
    */
   private Packet buildPacket(Context context, Ticket ticket, String clientId, IdentityProvider session, boolean mainProcess) {
      Packet packet;
      if(session == null) {
         packet = null;
      } else {
         packet = new Packet();
         packet.sessionId = ticket != null ? ticket.secretToken : "";
         packet.sdkVersion = 5030;
         packet.appVersion = CacheKeyBuilder.getAppVersion(context);
         packet.channel = CacheKeyBuilder.getChannel(context);
         packet.accountType = -1;
         packet.clientId = clientId;
         packet.timestamp = 0L;
         packet.flags = 0;
         packet.extra = null;
         packet.tokenInfo = this.vidFetcher.buildTokenPayload();
         if(this.channelId == null) {
            this.channelId = (mainProcess ? "b" : "f") + android.os.Process.myPid();
         }

         packet.processTag = this.channelId;
      }

      return packet;
   }

   // Error codes of the guid fetch are moved into the -800000000 range before failing every request.
   static void onGuidFetched(SharkNetwork net, int code) {
      // Success wakes the send loop (work-handler message 1) to drain the queue. Failure completes
      // every registered and queued request: code 7 becomes 800000007 and code -3 becomes
      // -800000003.
      if(code == 0) {
         net.workHandler.sendEmptyMessage(1);
      } else {
         net.failAll(code > 0 ? Math.abs(-800000000) + code : -800000000 + code, true);
      }
   }

   /**
    * Runs the send on the executor through SharkNetwork$8; a null request, or one without share
    * items, is ignored.
    */
   static void submitSend(SharkNetwork net, Request2 request) {
      if(request != null) {
         ArrayList<ShareItem> items = request.shareItems;
         if(items != null && items.size() != 0) {
            net.executor.submit(new SharkNetwork$8(net, "submitSharkSend", items, request));
         }
      }
   }

   /**
    * True when both are null or both are equal; false when only one is null.
    */
   private static boolean equalsNullSafe(String first, String second) {
      return first == null && second == null ? true : first != null && second != null ? first.equals(second) : false;
   }

   /**
    * Serializes the body with SecretCodec and packs it with an EnvelopeHeader holding protocol 20,
    * client id, client tag, request id and sequence number. It then encrypts the result with
    * config.cipher. Returns null when encoding or packing yields null or anything throws. The
    * request must be non-null and its ticket already set, as buildRequestData does.
    */
   private byte[] encodePacket(RequestBody body, String clientId, Request2 request) {
      byte[] result = null;
      try {
         byte[] encoded = SecretCodec.encode(body);
         if(encoded == null) {
            result = null;
         } else {
            Envelope envelope = new Envelope();
            envelope.header = new EnvelopeHeader();
            envelope.header.protocolVersion = 20;
            envelope.header.clientId = clientId;
            envelope.header.clientTag = this.config.getClientTag();
            envelope.header.requestId = body.requestId;
            envelope.header.seqNo = body.seqNo;
            byte[] packed = AsymmetricCrypto.pack(encoded, envelope.header);
            if(packed == null) {
               result = null;
            } else {
               // With a valid ticket, the body is encrypted with its randomKey and the header
               // carries its secretToken. Otherwise keyStore supplies a key together with its
               // encrypted form, which goes into the envelope's encryptedKey field, and the header
               // has no session id.
               if(Ticket.isValid(request.ticket)) {
                  envelope.encryptedKey = null;
                  envelope.header.sessionId = request.ticket.secretToken;
                  envelope.body = AsymmetricCrypto.encrypt(packed, ByteCodec.toBytes(request.ticket.randomKey), this.config.cipher);
               } else {
                  Pair pair = this.keyStore.getSecretPair2(request);
                  String secretKey = (String)pair.first;
                  envelope.encryptedKey = (byte[])pair.second;
                  envelope.header.sessionId = null;
                  envelope.body = AsymmetricCrypto.encrypt(packed, ByteCodec.toBytes(secretKey), this.config.cipher);
                  this.logEvent(request, 21, 0, 0);
               }

               result = SecretCodec.encode(envelope);
            }
         }
      } catch (Throwable e) {
      }

      return result;
   }

   // Error codes of the vid fetch are moved into the -600000000 range before failing every request.
   static void onVidFetched(SharkNetwork net, int code) {
      // Uses the -600000000 base: code 4 becomes 600000004 and code -9 becomes -600000009. A
      // failure fails requests only while vidFetcher reports online.
      if(code == 0) {
         net.workHandler.sendEmptyMessage(1);
      } else {
         int mapped = code > 0 ? Math.abs(-600000000) + code : -600000000 + code;
         if(net.vidFetcher.isOnline()) {
            net.failAll(mapped, true);
         }
      }
   }

   /**
    * Looks in pendingRequest, then urgentRequest, then requestsById under its lock; returns null
    * when nothing has the id.
    */
   private Request2 findRequest(int requestId) {
      Request2 request;
      if(this.pendingRequest != null && this.pendingRequest.requestId == requestId) {
         request = this.pendingRequest;
      } else if(this.urgentRequest != null && this.urgentRequest.requestId == requestId) {
         request = this.urgentRequest;
      } else {
         synchronized(this.requestsById) {
            request = this.requestsById.get(requestId);
         }
      }

      return request;
   }

   /**
    * Decodes a reply envelope into a ParseResult, with resultCode 0 only when a Payload was
    * decoded. Local failures use negative codes: -1800 empty input, -2300 envelope not decoded,
    * -2200 no header, -2000 or -1900 no valid ticket, -2100 empty body. The others are -600 when
    * the body is empty after decrypting or decompressing, -2400 when the payload is not decoded,
    * and -2500 on exception. A nonzero header resultCode is passed through, with retryable set
    * when it is 2.
    */
   final ParseResult parseResponse(byte[] data) {
      byte[] plain = null;
      ParseResult result = new ParseResult((byte)0);
      try {
         if(data != null && data.length != 0) {
            ResponseEnvelope envelope = SecretCodec.decode(data, new ResponseEnvelope(), false);
            if(envelope == null) {
               result.resultCode = -2300;
            } else {
               ResponseHeader header = envelope.header;
               if(header == null) {
                  result.resultCode = -2200;
               } else {
                  // A request id of 0 lets the reply past the valid-ticket check below.
                  boolean unsolicited = header.requestId == 0;
                  result.serverCode = header.requestId;
                  result.request = this.findRequest(header.requestId);
                  if(header.resultCode != 0) {
                     result.resultCode = header.resultCode;
                     result.retryable = header.resultCode == 2;
                  } else {
                     Ticket ticket;
                     if(result.request != null) {
                        ticket = result.request.ticket;
                     } else {
                        ticket = null;
                     }

                     // Secret data in the reply goes to keyStore.onSecretReceived, whose returned
                     // ticket replaces the request's own. Without it, the request's ticket is
                     // used, falling back to keyStore's current one.
                     byte[] secretData = envelope.secretData;
                     if(secretData != null && secretData.length > 0) {
                        ticket = this.keyStore.onSecretReceived(secretData, ticket);
                        if(!Ticket.isValid(ticket)) {
                           result.resultCode = -2000;
                           return result;
                        }
                     } else {
                        if(ticket == null) {
                           ticket = this.keyStore.getSecretInfo();
                        }

                        if(!Ticket.isValid(ticket) && !unsolicited) {
                           result.resultCode = -1900;
                           return result;
                        }
                     }

                     byte[] body = envelope.body;
                     if(body != null && body.length != 0) {
                        PacketCipher cipher = this.config.cipher;
                        byte[] key = ByteCodec.toBytes(ticket.randomKey);
                        // Header flag bit 2 skips decryption and bit 1 skips decompression. With
                        // flags 3 the body is used as received; with flags 0 it is decrypted and
                        // then decompressed.
                        int flags = header.flags;
                        if(body != null && body.length != 0) {
                           if((flags & 2) == 0) {
                              body = cipher.decrypt(body, key);
                           }

                           if(body != null && body.length != 0) {
                              if((flags & 1) == 0) {
                                 body = ByteCodec.decompress(body);
                                 if(body == null || body.length == 0) {
                                    body = null;
                                 }
                              }

                              plain = body;
                           }
                        }

                        if(plain != null && plain.length > 0) {
                           Payload payload = SecretCodec.decode(plain, new Payload(), false);
                           if(payload == null) {
                              result.resultCode = -2400;
                           } else {
                              result.resultCode = 0;
                              result.response = payload;
                           }
                        } else {
                           result.resultCode = -600;
                        }
                     } else {
                        result.resultCode = -2100;
                     }
                  }
               }
            }
         } else {
            result.resultCode = -1800;
         }
      } catch (Exception e) {
         result.resultCode = -2500;
      }

      return result;
   }

   /**
    * Throws RuntimeException when the TCP channel is disabled in config options, so callers must
    * check that setting first.
    */
   public final TcpConnectionManager getTcpNetwork() {
      TcpChannelManager manager = this.tcpManager;
      if(!manager.sharkNetwork.config.options.tcpChannelEnabled) {
         throw new RuntimeException("getTcpNetworkManager(), without TcpChannel!");
      }

      return manager.tcpConnection;
   }

   /**
    * Marks every queued request's share items with the given stage through notifyRequestCancel,
    * working on a copy taken under the lock; the requests themselves stay queued.
    */
   final void failQueued(int stage) {
      ArrayList<Request2> queued;
      synchronized(this.sendQueue) {
         queued = (ArrayList<Request2>)this.sendQueue.clone();
      }

      if(queued != null && queued.size() > 0) {
         for(Request2 request : queued) {
            this.notifyRequestCancel(request, stage);
         }
      }

   }

   /**
    * Completes every registered request with code, and every queued one too when includeQueued is
    * set. Both collections are emptied under their locks, and the callbacks run afterwards outside
    * any lock.
    */
   final void failAll(int code, boolean includeQueued) {
      ArrayList<Request2> requests = new ArrayList<>();
      synchronized(this.requestsById) {
         requests.addAll(this.requestsById.values());
         this.requestsById.clear();
      }

      if(includeQueued) {
         synchronized(this.sendQueue) {
            requests.addAll(this.sendQueue);
            this.sendQueue.clear();
         }
      }

      for(Request2 request : requests) {
         this.finishRequest(request, code, null);
      }

   }

   /**
    * Replaces urgentRequest with a share-only forced request and asks the work handler to send it
    * through message 20, slot 3. Integer.valueOf(3) returns the same cached object each time,
    * which is what lets removeMessages(20, obj) in the handler match earlier messages for this
    * slot.
    */
   public final void sendShare(ArrayList<ShareItem> items, Callback callback) {
      this.urgentRequest = new Request2(0, true, false, false, 0L, items, callback, 0L);
      this.urgentRequest.shareOnly = true;
      this.workHandler.obtainMessage(20, 3, 0, Integer.valueOf(3)).sendToTarget();
   }

   /**
    * Answers at once with code 0 when useCache is set and the session already has a vid. Otherwise
    * the listener is handed to Listener.onGuidResult and a fetch starts. In the main process that
    * goes through requestVid (work-handler message 2); elsewhere through message 7, which
    * broadcasts. removeMessages keeps at most one message 7 pending.
    */
   public final void getGuid(ProgressListener resultListener, boolean useCache) {
      if(useCache && !TextUtils.isEmpty(this.session.getCurrentVid())) {
         resultListener.onProgress(0);
      } else {
         if(this.listener != null) {
            this.listener.onGuidResult(resultListener);
         }

         if(!this.config.options.mainProcess) {
            this.workHandler.removeMessages(7);
            this.workHandler.sendEmptyMessage(7);
         } else {
            this.requestVid();
         }
      }

   }

   /**
    * Queues the request, marks its share items with stage 20 in the reporter and wakes the send
    * loop. A request with null or empty share items is neither queued nor completed.
    */
   public final void enqueueRequest(Request2 request) {
      if(request.shareItems != null && request.shareItems.size() > 0) {
         synchronized(this.sendQueue) {
            this.sendQueue.add(request);
         }

         for(ShareItem item : request.shareItems) {
            if(item != null) {
               this.config.reporter.setFlag(item.cmdId, item.seqNo, 20);
            }
         }

         this.workHandler.sendEmptyMessage(1);
      }

   }

   /**
    * Writes stage as the reporter flag of each share item; nothing is removed or completed.
    */
   final void notifyRequestCancel(Request2 request, int stage) {
      if(request != null && request.shareItems != null && request.shareItems.size() > 0) {
         for(ShareItem item : request.shareItems) {
            if(item != null) {
               this.config.reporter.setFlag(item.cmdId, item.seqNo, stage);
            }
         }
      }

   }

   public final void logEvent(Request2 request, int event, int arg1, int arg2) {
      this.config.reporter.reportPacket(event, request, arg1, arg2);
   }

   /**
    * The pending timeout message and the map entry are removed before the callback runs, so a
    * later SharkNetwork$9 finds nothing to fail. Exceptions, including those thrown by the
    * callback, are caught, so a loop such as failAll keeps going.
    */
   final void finishRequest(Request2 request, int code, ArrayList<Endpoint> items) {
      if(request != null) {
         try {
            this.handler.removeMessages(1, request);
            this.removeRequest(request.requestId);
            if(request.callback != null) {
               request.callback.onComplete(code, items);
            }
         } catch (Exception e) {
         }
      }

   }

   /**
    * A cached session guid answers at once with code 0. Otherwise the listener goes to
    * Listener.onVidResult and a fetch starts, through requestGuid in the main process or through
    * message 6 elsewhere.
    */
   public final void fetchVid(ResultListener resultListener, boolean useCache) {
      if(useCache) {
         String guid = this.session.getCurrentGuid();
         if(!TextUtils.isEmpty(guid)) {
            resultListener.onResult(0, guid);
            return;
         }
      }

      if(this.listener != null) {
         this.listener.onVidResult(resultListener);
      }

      if(!this.config.options.mainProcess) {
         this.workHandler.removeMessages(6);
         this.workHandler.sendEmptyMessage(6);
      } else {
         this.requestGuid();
      }

   }

   /**
    * Creates and enqueues a request. Then, in the main process, it calls guidFetcher.report(false,
    * null) unless some item has cmdId 2. items must not be null, because the loop here iterates it
    * even though enqueueRequest tolerates null.
    */
   public final void submitRequest(boolean realtime, int type, long sendTime, ArrayList<ShareItem> items, Callback callback) {
      Request2 request = new Request2(type, false, false, false, sendTime, items, callback, 0L);
      request.realtime = realtime;
      this.enqueueRequest(request);
      boolean mainProcess = this.config.options.mainProcess;

      for(ShareItem item : items) {
         mainProcess = item.cmdId == 2 ? false : mainProcess;
      }

      if(mainProcess) {
         this.guidFetcher.report(false, null);
      }

   }

   /**
    * Produces the bytes to send for a request. A raw-mode request is just its single rawValue
    * byte, the form whose one-byte reply handleShortReply handles. Otherwise request.ticket is
    * refreshed from keyStore, so encodePacket encrypts and parseResponse later decrypts with the
    * same ticket. Returns null for a null request or when encoding fails.
    */
   public final byte[] buildRequestData(Request2 request, boolean attachInfo, String clientId, IdentityProvider session) {
      byte[] data;
      if(request == null) {
         data = null;
      } else if(request.rawMode) {
         data = new byte[]{request.rawValue};
      } else {
         request.ticket = this.keyStore.getSecretInfo();
         Context appContext = AppContextHolder.getContext();
         Ticket ticket = request.ticket;
         ArrayList<ShareItem> items = request.shareItems;
         boolean mainProcess = this.config.options.mainProcess;
         RequestBody body = new RequestBody();
         body.requestId = request.requestId;
         body.items = items;
         // Ordinary requests attach device info only when it differs from lastPacket or hasTicket
         // is set; either case stores it as lastPacket and clears hasTicket. Pinned, share-only
         // and fast-path requests, or calls without attachInfo, always attach a fresh packet. In
         // that case lastPacket is updated only when attachInfo is set.
         if(attachInfo && !request.pinned && !request.shareOnly && !request.fastPath) {
            if(!request.rawMode) {
               // Device info is only attached when it changed since the last send or the server asked for it.
               Packet packet = this.buildPacket(appContext, ticket, clientId, session, mainProcess);
               Packet last = this.lastPacket;
               boolean same;
               if(packet == null && last == null) {
                  same = true;
               } else if(packet != null && last != null) {
                  // Compares field by field with lastPacket, including tokenInfo type and value.
                  // Any difference, or exactly one of a pair being null, makes same false.
                  if(packet.appVersion == last.appVersion && packet.accountType == last.accountType
                        && equalsNullSafe(packet.clientId, last.clientId) && equalsNullSafe(packet.processTag, last.processTag)
                        && equalsNullSafe(packet.sessionId, last.sessionId) && packet.sdkVersion == last.sdkVersion
                        && packet.channel == last.channel && packet.timestamp == last.timestamp
                        && packet.flags == last.flags && equalsNullSafe(packet.extra, last.extra)) {
                     TokenInfo token = packet.tokenInfo;
                     TokenInfo lastToken = last.tokenInfo;
                     if(token == null && lastToken == null) {
                        same = true;
                     } else if(token != null && lastToken != null) {
                        same = token.type == lastToken.type && equalsNullSafe(token.value, lastToken.value);
                     } else {
                        same = false;
                     }
                  } else {
                     same = false;
                  }
               } else {
                  same = false;
               }

               if(!same) {
                  body.deviceInfo = packet;
                  this.lastPacket = packet;
                  this.hasTicket = false;
               } else if(this.hasTicket) {
                  body.deviceInfo = packet;
                  this.lastPacket = packet;
                  this.hasTicket = false;
               }
            }
         } else {
            Packet packet = body.deviceInfo = this.buildPacket(appContext, ticket, clientId, session, mainProcess);
            if(attachInfo) {
               this.lastPacket = packet;
               this.hasTicket = false;
            }
         }

         data = this.encodePacket(body, clientId, request);
      }

      return data;
   }

   /**
    * Returns the removed request, or null when the id was not registered; SharkNetwork$9 relies on
    * this to tell an already completed request from a timed-out one.
    */
   final Request2 removeRequest(int requestId) {
      synchronized(this.requestsById) {
         return this.requestsById.remove(Integer.valueOf(requestId));
      }
   }

   /**
    * Posts work-handler message 4 with a one-second delay; it runs guidFetcher.report(true, null)
    * on the executor. A repeated call within that second restarts the delay instead of adding a
    * second message.
    */
   final void scheduleHeartbeat() {
      this.workHandler.removeMessages(4);
      this.workHandler.sendEmptyMessageDelayed(4, 1000L);
   }

   // A one-byte reply answers a raw-mode request.
   final boolean handleShortReply(byte[] data) {
      boolean handled;
      // The reporter maps the byte to a request id, and a negative id means no match. Every
      // one-byte reply returns true, matched or not, so the caller never parses it as an envelope.
      if(!(data != null && data.length == 1)) {
         handled = false;
      } else {
         byte rawValue = data[0];
         int requestId = this.config.reporter.getCode(rawValue);
         if(requestId >= 0) {
            Request2 request;
            synchronized(this.requestsById) {
               request = this.requestsById.get(requestId);
            }

            if(request != null) {
               this.finishRequest(request, 0, null);
            }
         }

         handled = true;
      }

      return handled;
   }

   /**
    * Starts a guid fetch through work-handler message 3, replacing any pending one so at most one
    * waits.
    */
   final void requestGuid() {
      this.workHandler.removeMessages(3);
      this.workHandler.sendEmptyMessage(3);
   }

   /**
    * Posts message 5 with a one-second delay to refresh vidFetcher on the executor; repeated calls
    * restart the delay.
    */
   final void scheduleRetry() {
      this.workHandler.removeMessages(5);
      this.workHandler.sendEmptyMessageDelayed(5, 1000L);
   }

   /**
    * Starts a vid fetch through work-handler message 2, replacing any pending one.
    */
   final void requestVid() {
      this.workHandler.removeMessages(2);
      this.workHandler.sendEmptyMessage(2);
   }

   /**
    * Dispatches the work-handler message codes. Slow work is passed to the executor, while
    * broadcasts and queue handling run on the looper thread.
    */
   final class BaseAdapterPlugin extends NamedHandler {
      public BaseAdapterPlugin(Looper looper) {
         super(looper, "SharkNetwork-WorkHandler");
      }

      @Override
      public final void dispatch(Message message) {
         switch(message.what) {
         // Send loop, which first removes duplicate message 1s. When guidFetcher.needsRegister is
         // true, queued items are flagged 23 and fetchVid runs with SharkNetwork$6. When the
         // fetcher is online without a vid, they are flagged 25 and getGuid runs with
         // SharkNetwork$7. The queue is kept intact, and onGuidFetched or onVidFetched later posts
         // message 1 again on success.
         case 1: {
            SharkNetwork.this.workHandler.removeMessages(1);
            if(SharkNetwork.this.guidFetcher.needsRegister()) {
               SharkNetwork net = SharkNetwork.this;
               net.failQueued(23);
               net.fetchVid(new SharkNetwork$6(net), false);
               break;
            }

            if(SharkNetwork.this.vidFetcher.isOnline() && TextUtils.isEmpty(SharkNetwork.this.vidFetcher.vid)) {
               SharkNetwork net = SharkNetwork.this;
               net.failQueued(25);
               net.getGuid(new SharkNetwork$7(net), false);
               break;
            }

            // Takes a snapshot and clears the queue under the lock, then submits outside it, so
            // enqueueRequest is not blocked while sending.
            ArrayList<Request2> queued;
            synchronized(SharkNetwork.this.sendQueue) {
               if(SharkNetwork.this.sendQueue.size() <= 0) {
                  break;
               }

               queued = (ArrayList<Request2>)SharkNetwork.this.sendQueue.clone();
               SharkNetwork.this.sendQueue.clear();
            }

            for(Request2 request : queued) {
               if(request != null) {
                  if(request.rawMode) {
                     SharkNetwork.submitSend(SharkNetwork.this, request);
                     continue;
                  }

                  SharkNetwork.submitSend(SharkNetwork.this, request);
               }
            }
            break;
         }
         case 2:
            // Vid fetch on the executor, throttled by vidRequested and vidTime. A cached vid is
            // delivered at once; otherwise a token request built from the session's device info is
            // sent. The callback clears vidRequested and reports through onVidFetched.
            SharkNetwork.this.executor.submit(new Task() {
               @Override
               public final void execute() {
                  if(!SharkNetwork.this.vidRequested || CalendarUtils.hasElapsed(System.currentTimeMillis(), SharkNetwork.this.vidTime, 3)) {
                     SharkNetwork.this.vidRequested = true;
                     SharkNetwork.this.vidTime = System.currentTimeMillis();
                     TokenManager tokens = SharkNetwork.this.vidFetcher;
                     TokenManager.VidCallback callback = SharkNetwork.this.vidFetcher.new VidCallback() {
                        @Override
                        public final void onVid(int code, String vid) {
                           SharkNetwork.this.vidRequested = false;
                           SharkNetwork.onVidFetched(SharkNetwork.this, code);
                        }
                     };
                     if(!TextUtils.isEmpty(tokens.vid)) {
                        callback.deliver(0, tokens.vid);
                     } else {
                        tokens.send(tokens.createRequest(tokens.network.session.getDeviceInfo(), 0), callback);
                     }
                  }
               }
            });
            break;
         case 3:
            // Guid fetch on the executor, throttled like case 2. The callback normalizes the code,
            // clears guidRequested and broadcasts the result. It then reports through
            // onGuidFetched and closes the reporter entry for the sequence number.
            SharkNetwork.this.executor.submit(new Task() {
               @Override
               public final void execute() {
                  if(!SharkNetwork.this.guidRequested || CalendarUtils.hasElapsed(System.currentTimeMillis(), SharkNetwork.this.guidTime, 3)) {
                     SharkNetwork.this.guidRequested = true;
                     SharkNetwork.this.guidTime = System.currentTimeMillis();
                     CacheSync sync = SharkNetwork.this.guidFetcher;
                     CacheSync.GuidCallback callback = new CacheSync.GuidCallback() {
                        @Override
                        public final void onGuid(int seqNo, int code, String guid) {
                           int resultCode = ErrorMapper.normalize(code);
                           SharkNetwork.this.guidRequested = false;
                           Context appContext = SharkNetwork.this.context;
                           String channelKey = SharkNetwork.this.config.options.channelKey;
                           try {
                              String action = String.format("action.guid.got:%s", appContext.getPackageName());
                              Intent intent = new Intent(action);
                              intent.putExtra("k.s.p", channelKey);
                              intent.putExtra("k.rc", resultCode);
                              intent.putExtra("k.g", guid);
                              appContext.sendBroadcast(intent, AppContextHolder.getPermission());
                           } catch (Throwable e) {
                           }

                           SharkNetwork.onGuidFetched(SharkNetwork.this, resultCode);
                           SharkNetwork.this.config.reporter.setResult(1, seqNo, resultCode);
                           SharkNetwork.this.config.reporter.finish(seqNo, true);
                        }
                     };
                     // When no update is needed, the cached guid is delivered with sequence number
                     // 0. Otherwise a cmdId 1 ShareItem with a fresh sequence number carries the
                     // encoded GuidRequest. If encoding fails, the callback gets -20001500 at
                     // once.
                     if(!sync.needsUpdate()) {
                        callback.onGuid(0, 0, sync.guid);
                     } else {
                        GuidRequest guidRequest = CacheSync.buildRequest(sync.network.session);
                        ShareItem item = new ShareItem();
                        int seqNo = IdGenerator.forSequence().next();
                        item.seqNo = seqNo;
                        item.cmdId = 1;
                        item.data = SecretCodec.encode(guidRequest);
                        if(item.data == null) {
                           callback.onGuid(seqNo, -20001500, null);
                        } else {
                           ArrayList<ShareItem> items = new ArrayList<>();
                           items.add(item);
                           sync.network.config.reporter.add(item.seqNo, 1, -1L, null);
                           SharkNetwork net = sync.network;
                           CacheSync.GuidReplyCallback guidCallback = new CacheSync.GuidReplyCallback(sync, callback, seqNo, guidRequest);
                           // The guid request bypasses sendQueue and goes into the pendingRequest
                           // slot. It is pinned, so a rejected key completes it instead of
                           // retrying, and message 20 with arg1 2 sends it.
                           net.pendingRequest = new Request2(0, true, false, false, 0L, items, guidCallback, 0L);
                           net.pendingRequest.pinned = true;
                           net.workHandler.obtainMessage(20, 2, 0, Integer.valueOf(2)).sendToTarget();
                        }
                     }
                  }
               }
            });
            break;
         case 4:
            SharkNetwork.this.executor.submit(new Task() {
               @Override
               public final void execute() {
                  SharkNetwork.this.guidFetcher.report(true, null);
               }
            });
            break;
         case 5:
            SharkNetwork.this.executor.submit(new Task() {
               @Override
               public final void execute() {
                  SharkNetwork.this.vidFetcher.refresh(false, 0);
               }
            });
            break;
         // Cases 6, 7 and 8 broadcast to this app's own package, with the channel key as an extra
         // and the permission from AppContextHolder; a failing broadcast is ignored. fetchVid uses
         // case 6 outside the main process, and getGuid uses case 7.
         case 6: {
            Context appContext = SharkNetwork.this.context;
            String channelKey = SharkNetwork.this.config.options.channelKey;
            try {
               String action = String.format("action.reg.guid:%s", appContext.getPackageName());
               Intent intent = new Intent(action);
               intent.setPackage(appContext.getPackageName());
               intent.putExtra("k.s.p", channelKey);
               appContext.sendBroadcast(intent, AppContextHolder.getPermission());
            } catch (Throwable e) {
            }
            break;
         }
         case 7: {
            Context appContext = SharkNetwork.this.context;
            String channelKey = SharkNetwork.this.config.options.channelKey;
            try {
               SdkLog.log("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
               String action = String.format("action.reg.tk:%s", appContext.getPackageName());
               Intent intent = new Intent(action);
               intent.setPackage(appContext.getPackageName());
               intent.putExtra("k.s.p", channelKey);
               appContext.sendBroadcast(intent, AppContextHolder.getPermission());
            } catch (Throwable e) {
            }
            break;
         }
         case 8: {
            Context appContext = SharkNetwork.this.context;
            String channelKey = SharkNetwork.this.config.options.channelKey;
            try {
               SdkLog.log("VidManagerV2", "[shark_vid][shark_ipc]requestMainChannelRegisterTicket()");
               String action = String.format("action.get.vid:%s", appContext.getPackageName());
               Intent intent = new Intent(action);
               intent.setPackage(appContext.getPackageName());
               intent.putExtra("k.s.p", channelKey);
               appContext.sendBroadcast(intent, AppContextHolder.getPermission());
            } catch (Throwable e) {
            }
            break;
         }
         case 10: {
            // Copies the ids held by the session into the shared store when the store has none yet.
            SharkNetwork net = SharkNetwork.this;
            String guid = net.session.getCurrentGuid();
            String storedGuid = net.session.store.loadGuid();
            if((TextUtils.isEmpty(guid) || TextUtils.isEmpty(storedGuid) || guid.equals(storedGuid)) && !TextUtils.isEmpty(guid)
                  && TextUtils.isEmpty(storedGuid)) {
               net.session.saveGuid(guid);
            }

            String vid = net.session.getCurrentVid();
            String storedVid = net.session.store.loadVid();
            if((TextUtils.isEmpty(vid) || TextUtils.isEmpty(storedVid) || vid.equals(storedVid)) && !TextUtils.isEmpty(vid)
                  && TextUtils.isEmpty(storedVid)) {
               net.session.saveVid(vid);
            }

            // After both copies, a guid report and a vid refresh follow, run directly on the
            // looper thread rather than on the executor.
            net.guidFetcher.report(true, null);
            net.vidFetcher.refresh(false, 0);
            break;
         }
         // Retry path from channelCallback: the request leaves the in-flight map, goes to the end
         // of sendQueue and the send loop is woken. Its retryCount of 1 prevents a second retry.
         case 11: {
            Request2 request = (Request2)message.obj;
            if(request != null) {
               synchronized(SharkNetwork.this.requestsById) {
                  SharkNetwork.this.requestsById.remove(Integer.valueOf(request.requestId));
               }

               synchronized(SharkNetwork.this.sendQueue) {
                  SharkNetwork.this.sendQueue.add(request);
               }

               SharkNetwork.this.workHandler.sendEmptyMessage(1);
            }
            break;
         }
         case 20:
            // arg1 selects the slot: 2 for pendingRequest, 3 for urgentRequest. Other pending
            // message 20s for the same slot are dropped.
            SharkNetwork.this.workHandler.removeMessages(20, message.obj);
            if(SharkNetwork.this.pendingRequest != null && message.arg1 == 2) {
               SharkNetwork.submitSend(SharkNetwork.this, SharkNetwork.this.pendingRequest);
               break;
            }

            if(SharkNetwork.this.urgentRequest != null && message.arg1 == 3) {
               SharkNetwork.submitSend(SharkNetwork.this, SharkNetwork.this.urgentRequest);
            }
            break;
         default:
            break;
         }
      }
   }

   /**
    * Outcome of parseResponse. The defaults of -1 stand until a code is set. request is filled
    * whenever the header was read, even when resultCode is an error.
    */
   static final class ParseResult {
      Payload response;
      Request2 request;
      int resultCode;
      int serverCode;
      boolean retryable;

      private ParseResult() {
         this.resultCode = -1;
         this.serverCode = -1;
         this.retryable = false;
      }

      /**
       * Package-visible entry to the private constructor; the byte argument is not used.
       */
      ParseResult(byte unused) {
         this();
      }
   }

   /**
    * One send unit: share items, a completion callback and flags that steer buildRequestData and
    * channelCallback. requestId is drawn from IdGenerator at construction and is the key in
    * requestsById.
    */
   public static final class Request2 {
      public Ticket ticket;
      public int type = 0;
      public boolean forceSend = false;
      public boolean pinned = false;
      public boolean shareOnly = false;
      public boolean fastPath = false;
      public boolean rawMode = false;
      public boolean queued = false;
      public boolean tcpOnly = false;
      public boolean httpOnly = false;
      public boolean noFallback = false;
      public boolean noReconnect = false;
      public boolean sent = false;
      public byte netType = 0;
      public boolean direct = false;
      public long createdTime = System.currentTimeMillis();
      public boolean paused = false;
      public byte rawValue = 0;
      /**
       * A value of 0 or less makes SharkNetwork$8 use its 600000 ms default.
       */
      public long timeoutMillis = -1L;
      public boolean realtime = false;
      /**
       * Stays 0 until channelCallback schedules the single retry.
       */
      public int retryCount = 0;
      public long sendTime;
      public ArrayList<ShareItem> shareItems;
      public SharkNetwork.Callback callback;
      public int requestId;

      public Request2(int type, boolean forceSend, boolean rawMode, boolean fastPath, long sendTime, ArrayList<ShareItem> shareItems, SharkNetwork.Callback callback, long timeoutMillis) {
         this.type = type;
         this.forceSend = forceSend;
         this.rawMode = rawMode;
         this.fastPath = fastPath;
         this.sendTime = sendTime;
         this.shareItems = shareItems;
         this.callback = callback;
         this.requestId = IdGenerator.forRequest().next();
         this.timeoutMillis = timeoutMillis;
      }

      /**
       * True once 600000 ms separate now and createdTime in either direction; a request created at
       * 1,000,000 with the clock now at 400,000 also counts.
       */
      public final boolean isExpired() {
         return Math.abs(System.currentTimeMillis() - this.createdTime) >= 600000L;
      }

      public final boolean isFastPath() {
         return this.rawMode || this.fastPath;
      }
   }

   /**
    * onGuidResult and onVidResult receive the caller's listener from getGuid and fetchVid before a
    * fetch starts.
    */
   public interface Listener {
      void onResult(ValueListener listener);

      void onGuidResult(ProgressListener listener);

      void onVidResult(ResultListener listener);
   }

   /**
    * Called by channelCallback for non-response items: push items go to getSendDelay and all
    * others to getRetryDelay. The returned values are not used there.
    */
   public interface Scheduler {
      long getSendDelay(Endpoint endpoint);

      long getRetryDelay(Endpoint endpoint);
   }

   /**
    * code is 0 with the accepted items on success, and every failure path passes null items.
    */
   public interface Callback {
      void onComplete(int code, ArrayList<Endpoint> items);
   }
}
