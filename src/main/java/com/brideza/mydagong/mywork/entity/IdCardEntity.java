package com.brideza.mydagong.mywork.entity;

/**
 * The user's ID card details in LogInInfoEntity (IDCardInfo); it stays null until the card is
 * verified. Nothing reads its fields.
 */
public class IdCardEntity {
}
