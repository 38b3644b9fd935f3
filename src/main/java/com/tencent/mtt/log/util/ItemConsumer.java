package com.tencent.mtt.log.util;

/** 容器元素自定义操作接口*/
public interface ItemConsumer {
	/**
	 * 消费者接口
	 * @param e 对象
	 */
	public void accept(Object e);
}
