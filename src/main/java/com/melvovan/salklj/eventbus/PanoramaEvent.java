package com.melvovan.salklj.eventbus;

/**
 * 全景拍摄监听消息
 */

public class PanoramaEvent extends BaseMessageEvent {
}
