/*
 * Wraps a two-digit prefecture code string and maps prefecture names found in an address to those
 * codes. The value class is inline on the JVM, so the wrapper is usually represented as the bare
 * String. findCode delegates name extraction to TextUtils2 and only performs the table lookup.
 */
package app.booking

import app.binding.adapter.TextUtils2

/**
 * 都道府県コード
 */
@JvmInline
value class PrefectureCode(val rawValue: String) {
    companion object {
        /**
         * The table holds all 47 prefectures keyed by full name including the 都/道/府/県 suffix, with
         * zero-padded codes from 01 to 47 in the listed order; a name without the suffix, such as
         * 東京 instead of 東京都, does not match.
         */
        private val prefectureCodes = mapOf(
            "北海道" to PrefectureCode("01"),
            "青森県" to PrefectureCode("02"),
            "岩手県" to PrefectureCode("03"),
            "宮城県" to PrefectureCode("04"),
            "秋田県" to PrefectureCode("05"),
            "山形県" to PrefectureCode("06"),
            "福島県" to PrefectureCode("07"),
            "茨城県" to PrefectureCode("08"),
            "栃木県" to PrefectureCode("09"),
            "群馬県" to PrefectureCode("10"),
            "埼玉県" to PrefectureCode("11"),
            "千葉県" to PrefectureCode("12"),
            "東京都" to PrefectureCode("13"),
            "神奈川県" to PrefectureCode("14"),
            "新潟県" to PrefectureCode("15"),
            "富山県" to PrefectureCode("16"),
            "石川県" to PrefectureCode("17"),
            "福井県" to PrefectureCode("18"),
            "山梨県" to PrefectureCode("19"),
            "長野県" to PrefectureCode("20"),
            "岐阜県" to PrefectureCode("21"),
            "静岡県" to PrefectureCode("22"),
            "愛知県" to PrefectureCode("23"),
            "三重県" to PrefectureCode("24"),
            "滋賀県" to PrefectureCode("25"),
            "京都府" to PrefectureCode("26"),
            "大阪府" to PrefectureCode("27"),
            "兵庫県" to PrefectureCode("28"),
            "奈良県" to PrefectureCode("29"),
            "和歌山県" to PrefectureCode("30"),
            "鳥取県" to PrefectureCode("31"),
            "島根県" to PrefectureCode("32"),
            "岡山県" to PrefectureCode("33"),
            "広島県" to PrefectureCode("34"),
            "山口県" to PrefectureCode("35"),
            "徳島県" to PrefectureCode("36"),
            "香川県" to PrefectureCode("37"),
            "愛媛県" to PrefectureCode("38"),
            "高知県" to PrefectureCode("39"),
            "福岡県" to PrefectureCode("40"),
            "佐賀県" to PrefectureCode("41"),
            "長崎県" to PrefectureCode("42"),
            "熊本県" to PrefectureCode("43"),
            "大分県" to PrefectureCode("44"),
            "宮崎県" to PrefectureCode("45"),
            "鹿児島県" to PrefectureCode("46"),
            "沖縄県" to PrefectureCode("47"),
        )

        /**
         * 住所文字列から抽出された都道府県名に対応する都道府県コードを返します。
         *
         * @param address 住所文字列
         * @return 都道府県コード。該当しない場合は null
         */
        fun findCode(address: String): PrefectureCode? {
            // Any extracted value that is not exactly one of the table's keys yields null rather
            // than an error.
            return prefectureCodes[TextUtils2.extractPrefecture(address)]
        }
    }
}
