package bridge

/** 注入网页的 JS 对象（window.java_obj） */
class JsBridge
