/*
 * Decides by scene code: sending is allowed for scenes 1, 2, 3, 4, 5 and 7, and the period is
 * reset for scenes 1, 2, 5, 6, 7 and 8; any other code gets false from both methods.
 */
package com.tencent.wns.heartbeat;

public class SimpleHeartbeatStrategy extends HeartbeatStrategy {

	@Override
	public boolean shouldResetPeriod(byte scene) {
		boolean result= false;
		switch(scene){
		case 1:
		case 2:
		case 5:
		case 6:
		case 7:
		case 8:
			result = true;
			break;
		 default:
			 result = false;
			
		}
		
		return   result;
	}

	@Override
	public boolean shouldSend(byte scene) {
		boolean result= false;
		switch(scene){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
			result = true;
			break;
		 default:
			 result = false;
			
		}
		
		return   result;
	}
	
	@Override
	public String toString(){
		return "SimpleHeartbeatStrategy";
	}


}
