// Stand-in for an unserved packet library whose UniPacket this project's WNS code uses like the
// WUP one (put, encode, decode, get), so it is that class under this name.
package com.qq.protocol.packet;

public class UniPacket extends com.qq.jce.wup.UniPacket {
}
