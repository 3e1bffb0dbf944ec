/*
 * Maps drawable names to integer IDs in three groups. Card backgrounds are named bg_banking_card_
 * plus a suffix. One background is named bg_empty_driver_card. Logos are named ic_bank_logo_ plus
 * a suffix and _bank. The fields are static but not final, so they are not compile-time constants
 * and cannot be switch labels; code that picks one per bank has to use if tests or a map.
 */
package cab.snapp.models;

public final class R$drawable {
  /**
   * 37 of the 39 background fields line up one to one, in the same order, with the 37 logo fields.
   * The other two, empty and no_bank, have no logo.
   */
  public static int bg_banking_card_ansar = 0x7f0800c8;

  public static int bg_banking_card_ayandeh = 0x7f0800c9;

  public static int bg_banking_card_day = 0x7f0800ca;

  public static int bg_banking_card_eghtesad_novin = 0x7f0800cb;

  public static int bg_banking_card_empty = 0x7f0800cc;

  public static int bg_banking_card_ghavamin = 0x7f0800cd;

  public static int bg_banking_card_hekmat_iranian = 0x7f0800ce;

  public static int bg_banking_card_iran_venezuela = 0x7f0800cf;

  public static int bg_banking_card_iran_zamin = 0x7f0800d0;

  public static int bg_banking_card_karafarin = 0x7f0800d1;

  public static int bg_banking_card_keshavarzi = 0x7f0800d2;

  public static int bg_banking_card_khavar_mianeh = 0x7f0800d3;

  public static int bg_banking_card_kosar = 0x7f0800d4;

  public static int bg_banking_card_markazi = 0x7f0800d5;

  public static int bg_banking_card_maskan = 0x7f0800d6;

  public static int bg_banking_card_mehr_eghtesad = 0x7f0800d7;

  public static int bg_banking_card_mehr_iranian = 0x7f0800d8;

  public static int bg_banking_card_melal = 0x7f0800d9;

  public static int bg_banking_card_melat = 0x7f0800da;

  public static int bg_banking_card_meli = 0x7f0800db;

  /**
   * no_bank is a separate field from empty, so each must be referenced by its own name.
   */
  public static int bg_banking_card_no_bank = 0x7f0800dc;

  public static int bg_banking_card_noor = 0x7f0800dd;

  public static int bg_banking_card_parsian = 0x7f0800de;

  public static int bg_banking_card_pasargad = 0x7f0800df;

  public static int bg_banking_card_post = 0x7f0800e0;

  public static int bg_banking_card_refah = 0x7f0800e1;

  public static int bg_banking_card_resalat = 0x7f0800e2;

  public static int bg_banking_card_saderat = 0x7f0800e3;

  public static int bg_banking_card_saman = 0x7f0800e4;

  public static int bg_banking_card_sanat_madan = 0x7f0800e5;

  public static int bg_banking_card_sarmayeh = 0x7f0800e6;

  public static int bg_banking_card_sepah = 0x7f0800e7;

  public static int bg_banking_card_shahr = 0x7f0800e8;

  public static int bg_banking_card_sina = 0x7f0800e9;

  public static int bg_banking_card_tejarat = 0x7f0800ea;

  public static int bg_banking_card_tosee = 0x7f0800eb;

  public static int bg_banking_card_tosee_saderat = 0x7f0800ec;

  public static int bg_banking_card_tosee_taavon = 0x7f0800ed;

  public static int bg_banking_card_tourism = 0x7f0800ee;

  /**
   * Sits outside the bg_banking_card_ group, so code that builds names from that prefix never
   * reaches it.
   */
  public static int bg_empty_driver_card = 0x7f080104;

  /**
   * Logo suffixes are not spelled like the background ones: words are joined without underscores,
   * and several differ by letters. A name built from one group's suffix will not find the other
   * group's field. A lookup by a built string, such as Resources.getIdentifier, needs the exact
   * field name, including the prefix and, for logos, the _bank ending.
   */
  public static int ic_bank_logo_ansar_bank = 0x7f080260;

  public static int ic_bank_logo_ayandeh_bank = 0x7f080261;

  public static int ic_bank_logo_day_bank = 0x7f080262;

  public static int ic_bank_logo_eghtesadnovin_bank = 0x7f080263;

  public static int ic_bank_logo_ghavamin_bank = 0x7f080264;

  public static int ic_bank_logo_hekmatiranian_bank = 0x7f080265;

  public static int ic_bank_logo_iranvenezoela_bank = 0x7f080266;

  public static int ic_bank_logo_iranzamin_bank = 0x7f080267;

  public static int ic_bank_logo_karafarin_bank = 0x7f080268;

  public static int ic_bank_logo_keshavarzi_bank = 0x7f080269;

  public static int ic_bank_logo_khavaremianeh_bank = 0x7f08026a;

  public static int ic_bank_logo_kowsar_bank = 0x7f08026b;

  public static int ic_bank_logo_markzai_bank = 0x7f08026c;

  public static int ic_bank_logo_maskan_bank = 0x7f08026d;

  public static int ic_bank_logo_mehreeghtesad_bank = 0x7f08026e;

  public static int ic_bank_logo_mehriranian_bank = 0x7f08026f;

  public static int ic_bank_logo_melal_bank = 0x7f080270;

  public static int ic_bank_logo_melat_bank = 0x7f080271;

  public static int ic_bank_logo_meli_bank = 0x7f080272;

  public static int ic_bank_logo_noor_bank = 0x7f080273;

  public static int ic_bank_logo_parsian_bank = 0x7f080274;

  public static int ic_bank_logo_pasargad_bank = 0x7f080275;

  public static int ic_bank_logo_post_bank = 0x7f080276;

  public static int ic_bank_logo_refah_bank = 0x7f080277;

  public static int ic_bank_logo_resalat_bank = 0x7f080278;

  public static int ic_bank_logo_saderat_bank = 0x7f080279;

  public static int ic_bank_logo_saman_bank = 0x7f08027a;

  public static int ic_bank_logo_sanatvamadan_bank = 0x7f08027b;

  public static int ic_bank_logo_sarmayeh_bank = 0x7f08027c;

  public static int ic_bank_logo_sepah_bank = 0x7f08027d;

  public static int ic_bank_logo_shahr_bank = 0x7f08027e;

  public static int ic_bank_logo_sina_bank = 0x7f08027f;

  public static int ic_bank_logo_tejarat_bank = 0x7f080280;

  public static int ic_bank_logo_tosee_bank = 0x7f080281;

  public static int ic_bank_logo_toseesaderat_bank = 0x7f080282;

  public static int ic_bank_logo_toseetavon_bank = 0x7f080283;

  public static int ic_bank_logo_tourism_bank = 0x7f080284;

  /**
   * Private, so the class is never instantiated and serves only its static fields.
   */
  private R$drawable() {
  }
}
