package com.zenmeno.tpms.entity

/**
 * Answer of the check whether a phone number may register; the answer code tells it, so the body
 * carries nothing the app reads.
 */
class CheckRegisterPhoneResult
