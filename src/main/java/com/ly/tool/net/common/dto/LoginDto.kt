package com.ly.tool.net.common.dto

/**
 * Body of register, login and delete self (the latter checks only the password of the token's
 * user).
 */
data class LoginDto(val userName: String, val password: String)
