package com.norbevan.zhixin;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class LoginSmokeTest extends AppTestBase {
    @Test
    public void loginOpensMain() {
        assertNotNull(login("13800000001"));
    }
}
