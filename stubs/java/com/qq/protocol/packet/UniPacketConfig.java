// Stand-in for an unserved packet library: the config packet that this project's WNS code decodes
// and walks by key (keySet, get) like a WUP UniPacket.
package com.qq.protocol.packet;

public class UniPacketConfig extends UniPacket {
}
