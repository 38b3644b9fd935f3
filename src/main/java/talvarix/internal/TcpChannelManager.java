/*
 * Chooses, for each request, between an HTTP send through HttpSender and the persistent TCP
 * channel run by TcpConnectionManager, and reports outcomes to the SendListener. send is
 * synchronized and reads the manager's connectionState (0, 1 or 2), lastFpTime and
 * waitingForResult to decide whether TCP is usable. If the channel cannot send at once, the
 * request is queued in the manager's pendingRequests or only recorded as an event. When the
 * manager reports a failure through onSendFailed, eligible requests are rebuilt and sent over
 * HTTP.
 */
package talvarix.internal;

import android.content.Context;

public final class TcpChannelManager implements TcpConnectionManager.ResultListener
{
  /**
   * Set only if settings.fpEnabled was true at construction; the HTTP callbacks check it for null.
   */
  TcpConnectionManager tcpConnection;
  SendListener listener;
  private HttpSender httpSender;
  private IpStackResolver ipResolver;
  private IdentityProvider config;
  SharkNetwork sharkNetwork;

  public TcpChannelManager(final Context context, final IdentityProvider identityProvider, final SendListener sendListener, final SharkNetwork network)
  {
    this.listener = sendListener;
    this.config = identityProvider;
    this.sharkNetwork = network;
    this.ipResolver = new IpStackResolver(context, identityProvider, network);
    this.httpSender = new HttpSender(context, identityProvider, this.ipResolver, this.sharkNetwork);
    if (this.sharkNetwork.config.settings.fpEnabled) {
      this.tcpConnection = new TcpConnectionManager(identityProvider, this.ipResolver, sendListener, this, this.sharkNetwork);
    }
  
  }

  /**
   * Routing happens in order. A null request is ignored. With TCP disabled, a fast-path request or
   * type 1024, the request fails at once with -30001400 unless httpFallbackEnabled and fpEnabled
   * are both set, in which case it takes the TCP path. In every other case, fallback off, fp off,
   * type 2560, 2048 or 512, noFallback or an unusable channel each send it by HTTP. httpOnly
   * forces HTTP over all of these.
   */
  public final synchronized void send(final SharkNetwork.Request2 request)
  {
    byte useHttp = 0;
    if (request == null) {}
    else
    {
      if ((this.sharkNetwork.config.tcpEnabled) && (!request.isFastPath()) && (request.type != 1024))
      {
        // HTTP is used whenever the TCP channel is not usable right now
        byte tcpUnavailable = 0;
        if (this.tcpConnection != null)
        {
          TcpConnectionManager tcpManager = this.tcpConnection;
          byte available;
          // State 1 is always usable. State 2 is usable only within 10 s of a positive lastFpTime,
          // so 4 s after is usable and 12 s after is not. Any other state is unusable only while
          // waitingForResult within 300 s of a positive lastFpTime. Math.abs makes a clock set
          // backwards count as elapsed time.
          if (tcpManager.connectionState != 1)
          {
            if (tcpManager.connectionState == 2)
            {
              long elapsed = Math.abs(System.currentTimeMillis() - tcpManager.lastFpTime);
              if ((tcpManager.lastFpTime <= 0L) || (elapsed >= 10000L)) {
                available = 0;
              } else {
                available = 1;
              }
            }
            else if ((tcpManager.lastFpTime > 0L) && (Math.abs(System.currentTimeMillis() - tcpManager.lastFpTime) <= 300000L) && (tcpManager.waitingForResult))
            {
              available = 0;
            }
            else
            {
              available = 1;
            }
          }
          else
          {
            available = 1;
          }
          if (available == 0) {
            tcpUnavailable = 1;
          }
        }
        if ((!this.sharkNetwork.config.httpFallbackEnabled) || (!this.sharkNetwork.config.settings.fpEnabled) || (request.type == 2560) || (request.type == 2048) || (request.type == 512) || (request.noFallback) || (tcpUnavailable != 0)) {
          useHttp = 1;
        }
      }
      else if ((!this.sharkNetwork.config.httpFallbackEnabled) || (!this.sharkNetwork.config.settings.fpEnabled))
      {
        this.listener.onSendResult(true, -30001400, request);
        // Returning here skips building, logging and queuing entirely.
        return;
      }
      
      if (request.httpOnly) {
        useHttp = 1;
      }
      if (useHttp != 0)
      {
        // queued false marks the request as taken by HTTP; the TCP path below sets it to true.
        request.queued = false;
        byte[] packetBytes = this.sharkNetwork.buildRequestData(request, false, this.sharkNetwork.guidFetcher.getGuid(), this.config);
        if (packetBytes == null)
        {
          // A null packet means the request data could not be built, so nothing is sent and the
          // failure is reported with handled false and -30000021.
          this.listener.onSendResult(false, -30000021, request);
        }
        else
        {
          // Event 50 carries the packet length before sending, and event 52 carries the HTTP
          // result code once the send returns.
          this.sharkNetwork.logEvent(request, 50, 0, packetBytes.length);
          this.httpSender.send(request, packetBytes, new HttpSender.HttpSendCallback()
          {
            @Override
            public final void onResponse(int resultCode, byte[] response)
            {
              // A successful HTTP send while the TCP manager is in state 0 asks it to restart its
              // heartbeat.
              if ((resultCode == 0) && (TcpChannelManager.this.tcpConnection != null))
              {
                TcpConnectionManager connectionManager = TcpChannelManager.this.tcpConnection;
                if (connectionManager.connectionState == 0) {
                  connectionManager.onRestartHeartbeat("http_channel_succ");
                }
              }
              TcpChannelManager.this.sharkNetwork.logEvent(request, 52, resultCode, 0);
              TcpChannelManager.this.listener.onSendResult(false, resultCode, response, request);
            }
          });
        }
      }
      else
      {
          
            request.queued = true;
           
             // tcpOnly requests skip the network and state checks below and go straight to
             // sendRequest.
             if(request.tcpOnly)
             {
              this.tcpConnection.sendRequest(request);
             }
             else if(request.httpOnly)
             {
               this.tcpConnection.sendRequest(request);
             }
             else
             { 
              final TcpConnectionManager connectionManager = this.tcpConnection;
                // With no network (type -1), the request fails through the TCP manager's listener
                // with handled true and -40220000 instead of being queued.
                if (NetworkHelper.getNetworkType(AppContextHolder.getContext()) == -1)
                {
                   connectionManager.listener.onSendResult(true, -40220000, request);
                }
                else
                {
                    // The SendRequest wrapper is only queued in states 2 and 0. State 1 sends the
                    // raw request directly, and any other state leaves the request unsent.
                    TcpConnectionManager.SendRequest sendRequest = connectionManager.new SendRequest(request);
                    if (connectionManager.connectionState == 1)
                    {
                        connectionManager.sendRequest(request);
                    }
                    else
                    {
                    	if(connectionManager.connectionState == 2)
                    	{
                    		// In state 2 a noReconnect request is only recorded with event 36.
                    		// Other requests are recorded with 31 and added to pendingRequests
                    		// under queueLock.
                    		if(request.noReconnect)
                    		{
                    		    connectionManager.recordRequestEvent(request, 36);
                    		}
                    		else {
                    			connectionManager.recordRequestEvent(request, 31);
                    			  synchronized (connectionManager.queueLock)
                                {
                                  connectionManager.pendingRequests.add(sendRequest);
                                }
                            }
                    	}
	                    else if (connectionManager.connectionState == 0)
	                    {
	                    	// In state 0 a noReconnect request is only recorded with 36. Others
	                    	// are recorded with 32 and queued, and message 2 is posted to the
	                    	// manager with the reason string.
	                    	if (request.noReconnect) {
	                		connectionManager.recordRequestEvent(request, 36);
	                	   } else {
	                      connectionManager.recordRequestEvent(request, 32);
	                      synchronized (connectionManager.queueLock)
	                      {
	                        connectionManager.pendingRequests.add(sendRequest);
	                      }
	                      connectionManager.postMessage(2, "send_fp_for_others", 0, 0L);
	                    }
	                    }
                    }
                }
            }

      }
    }
  }

  /**
   * Invoked through TcpConnectionManager.ResultListener when a TCP send fails. With TCP disabled,
   * type 1024 or a fast-path request, the failure is passed on as-is with handled true. Any other
   * request is rebuilt and sent over HTTP: a build failure is reported as -42000021, and the HTTP
   * result is passed on with handled false. Unlike send, this path does not check
   * httpFallbackEnabled, fpEnabled or noFallback.
   */
  @Override
  public final void onSendFailed(final SharkNetwork.Request2 request, final int resultCode)
  {
    if (request == null) {
      
    }
    else
    { 
      if (!this.sharkNetwork.config.tcpEnabled)
      {
        this.listener.onSendResult(true, resultCode, request);
      }
      else if (request.type == 1024)
      {
        this.listener.onSendResult(true, resultCode, request);
      }
      else if (request.isFastPath())
      {
        this.listener.onSendResult(true, resultCode, request);
      }
      else
      {
        request.queued = false;
        byte[] packetBytes = this.sharkNetwork.buildRequestData(request, false, this.sharkNetwork.guidFetcher.getGuid(), this.config);
        if (packetBytes == null)
        {
          this.listener.onSendResult(false, -42000021, request);
        }
        else
        {
          this.sharkNetwork.logEvent(request, 50, 0, packetBytes.length);
          this.httpSender.send(request, packetBytes, new HttpSender.HttpSendCallback()
          {
            @Override
            public final void onResponse(int resultCode, byte[] response)
            {
              sharkNetwork.logEvent(request, 52, resultCode, 0);
              listener.onSendResult(false, resultCode, response, request);
            }
          });
        }
      }
    }
    
  }

  /**
   * In this class the four-argument form is used only for HTTP responses and carries the raw
   * response bytes; the three-argument form reports outcomes without a response.
   */
  public static abstract interface SendListener
  {
    public abstract void onSendResult(boolean handled, int resultCode, SharkNetwork.Request2 request);

    public abstract void onSendResult(boolean handled, int resultCode, byte[] response, SharkNetwork.Request2 request);
  }
}
