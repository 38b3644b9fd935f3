/*
 * Builds the request tagged "wns.getb2". getCryptor fetches the user's B2 ticket from
 * TicketManager into the inherited b2Ticket, then keys a KeyedCryptor with its token or falls back
 * to ZeroKeyCryptor.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.KeyedCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;

public class GetB2Request extends B2Request {

	byte[] b2Token = null;
	
	public GetB2Request(long userId) {
		
		super(userId);
		
		this.setExtraData("wns.getb2");
		
		WnsLogger.warn( "oAuthGetB2Request" , "oAuthGetB2Request init");
	}

@Override
protected BaseCryptor getCryptor() {
	b2Ticket = TicketManager.getB2Ticket(requestStream.getUserId());
	BaseCryptor cryptor;

	// A missing ticket and a null or zero-length token both take the ZeroKeyCryptor branch.
	if (b2Ticket != null) {
		if (b2Ticket.getToken() != null && b2Ticket.getToken().length > 0) {
			cryptor = new KeyedCryptor((byte) 1,
					b2Ticket.getToken());
		} else {
			cryptor = new ZeroKeyCryptor();
		}
	} else {
		cryptor = new ZeroKeyCryptor();
	}
	return cryptor;
}
}
