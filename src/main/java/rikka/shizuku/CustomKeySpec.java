package rikka.shizuku;

import java.security.spec.KeySpec;

/**
 * 自定义密钥参数
 */
public class CustomKeySpec implements KeySpec {
}
