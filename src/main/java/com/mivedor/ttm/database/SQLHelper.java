/*
 * Creates and seeds a local SQLite database through the platform's SQLiteOpenHelper. It holds a
 * song table, tbllagu, and a one-row score table, tblscore, and offers methods that update, insert
 * and clear song rows. The helper opens the file lazily. onCreate builds both tables and inserts
 * the 101 seed songs plus the single score row only when the database file does not yet exist, and
 * later opens reuse that file as it is. upJawaban, addLagu and delLagu each open the database, run
 * their statement and close it again, so no connection is held between calls.
 */
package com.mivedor.ttm.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

/**
 * Extends SQLiteOpenHelper, so the framework decides when onCreate and onUpgrade run, based on
 * DATABASE_VERSION and on whether the file named DATABASE_NAME already exists.
 */
public class SQLHelper extends SQLiteOpenHelper {
	
	
	/**
	 * Column names shared by the CREATE TABLE strings and by the ContentValues keys in addLagu.
	 * The seed INSERTs and the UPDATE in upJawaban spell column names out literally, so a changed
	 * constant must be matched in those strings by hand.
	 */
	public static final String KEY_ID = "id";
	/**
	 * Key column of tblscore, not of the song table.
	 */
	public static final String KEY_ID_SCORE = "idscore";
	public static final String KEY_FILE = "file";
	public static final String KEY_JUDUL = "judul";
	public static final String KEY_ARTIST = "artist";
	public static final String KEY_OLEH = "oleh";
	public static final String KEY_JAWABAN = "jawaban";
	public static final String KEY_PIALA = "piala";
	public static final String KEY_SCORE = "score";
    /**
     * Table names are private, so code outside this class cannot refer to them through these
     * constants.
     */
    private static final String DATABASE_TABLE_SCORE = "tblscore"; 
    private static final String DATABASE_TABLE = "tbllagu"; 
	/**
	 * Passed to SQLiteOpenHelper, which stores it in the file; it is compared with the stored
	 * version on each open to choose between onCreate and onUpgrade.
	 */
	private static final int DATABASE_VERSION = 1; 
    /**
     * File name inside the app's private database directory; onCreate runs again only once this
     * file no longer exists.
     */
    private static final String DATABASE_NAME = "dbttm.db";
    

    /**
     * Does not open or create the file; that happens on the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public SQLHelper(Context context){
        // Null cursor factory means queries return the default Cursor implementation.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    
 

    /**
     * Runs once, when the database file is first created, inside a transaction opened by
     * SQLiteOpenHelper. If any execSQL here throws, the transaction is not committed and the
     * version is not recorded, so the next open calls onCreate again.
     */
    @Override  
    public void onCreate(SQLiteDatabase db) {  
        // id is TEXT, so ids compare as strings: ordering by id puts '10' before '2'. jawaban and
        // oleh fall back to DEFAULT 0 when an insert leaves them out, and TEXT affinity stores
        // that default as the text '0'. piala has no default and is NOT NULL, so every insert must
        // supply it.
        String CREATE_SONG_TABLE = "CREATE TABLE " + DATABASE_TABLE + " ( "+
        KEY_ID + " TEXT PRIMARY KEY , " +
        KEY_JUDUL + " TEXT NOT NULL , " +
        KEY_ARTIST + " TEXT NOT NULL , " +
        KEY_FILE + " TEXT NOT NULL , " +
        KEY_JAWABAN + " TEXT DEFAULT 0 , " + 
        KEY_OLEH + " TEXT DEFAULT 0 , " +
        KEY_PIALA + " INTEGER NOT NULL " +
        ");";  
        // Must run before the song INSERTs below, which all target this table.
        db.execSQL(CREATE_SONG_TABLE); 
        
        
        // Second table with a text key and a NOT NULL integer score; nothing links it to the song
        // table.
        String CREATE_SCORE_TABLE = "CREATE TABLE " + DATABASE_TABLE_SCORE + " ( "+
        KEY_ID_SCORE + " TEXT PRIMARY KEY , " +
        KEY_SCORE + " INTEGER NOT NULL " +
        ");";  
        // Created before its seed row on the next statement, which would fail against a missing
        // table.
        db.execSQL(CREATE_SCORE_TABLE);
        
        // Seeds the single score row, keyed 'cs1' with score 0; no method in this class reads or
        // changes it afterwards.
        db.execSQL("INSERT INTO " + DATABASE_TABLE_SCORE + " (idscore, score) VALUES ('cs1', 0);");
        
        //id, judul, artist, file name
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('1', 'Sampai menutup mata', 'Acha Septriasa', 'Achaseptriasa_Sampaimenutupmata.mid', 0);");
        
        // Every seed row names only id, judul, artist, file and piala, so jawaban and oleh take
        // their column defaults and piala starts at 0 for each song. Ids run from '1' upward in
        // order, stored as text.
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('2', 'Haruskah ku mati', 'Ada Band', 'Adaband_Haruskahkumati.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('3', 'Manusia bodoh', 'Ada Band', 'Adaband_Manusiabodoh.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('4', 'Surga cinta', 'Ada Band', 'Adaband_Surgacinta.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('5', 'Pemain cinta', 'Ada Band', 'Adaband_Pemaincinta.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('6', 'Setengah hati', 'Ada Band', 'Adaband_Setengahhati.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('7', 'Matahariku', 'Agnes Monica', 'Agnesmonica_Matahariku.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('8', 'Jangan memilih aku', 'Anang ft Syahrini', 'Anangftsyahrini_Janganmemilihaku.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('9', 'Main hati', 'Andra The Backbone', 'Andrathebackbone_Mainhati.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('10', 'Sempurna', 'Andra The Backbone', 'Andrathebackbone_Sempurna.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('11', 'Tak ada yang bisa', 'Andra The Backbone', 'Andrathebackbone_Takadayangbisa.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('12', 'Aku dan dirimu', 'Ari Lasso ft Bunga Citra', 'Arilassoftbungacitra_Akudandirimu.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('13', 'Penjaga hati', 'Ari Lasso', 'Arilasso_Penjagahati.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('14', 'Buka hatimu', 'Armada', 'Armada_Bukahatimu.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('15', 'Membuatmu cinta padaku', 'Asbak Band', 'Asbak_Membuatmucintapadaku.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('16', 'Jadikan aku yang kedua', 'Astrid', 'Astrid_Jadikanakuyangkedua.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('17', 'Mari bercinta', 'Aura Kasih', 'Aurakasih_Maribercinta.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('18', 'Kroncong protol', 'Bondan ft Fade2black', 'Bondanftfade2black_Kroncongprotol.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('19', 'Kecewa', 'Bunga Citra Lestari', 'Bungacitralestari_Kecewa.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('20', 'Angin', 'Dewa', 'Dewa_Angin.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('21', 'Kangen', 'Dewa', 'Dewa_Kangen.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('22', 'Pupus', 'Dewa', 'Dewa_Pupus.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('23', 'Cinta ini membunuhku', 'DMasiv', 'Dmasiv_Cintainimembunuhku.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('24', 'Cinta sampai disini', 'DMasiv', 'Dmasiv_Cintasampaidisini.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('25', 'Diam tanpa kata', 'DMasiv', 'Dmasiv_Diamtanpakata.mid',0);");
        
        // Each value is embedded between single quotes in the SQL text, so a title or artist
        // containing an apostrophe would have to be written doubled ('') to keep the statement
        // valid.
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('26', 'Siapa yang pantas', 'Domino Band', 'Domino_Siapayangpantas.mid', 0);");
                
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('27', 'Bersama bintang', 'Drive', 'Driveband_Bersamabintang.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('28', 'Melepasmu', 'Drive', 'Driveband_Melepasmu.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('29', 'Kau tigakan cintaku', 'El Kasih', 'Elkasih_Kautigakancintaku.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('30', 'Masih ada', 'Ello', 'Ello_Masihada.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('31', 'Takkan pisah', 'Eren', 'Eren_Takkanpisah.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('32', 'Kehilangan', 'Firman', 'Firman_Kehilangan.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('33', 'Bertahan', 'Five Minutes', 'Fiveminutes_Bertahan.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('34', 'Semakin ku kejar semakin kau jauh', 'Five Minutes', 'Fiveminutes_Semakinkukejarsemakinkaujauh.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('35', 'Bukan permainan', 'Gita Gutawa', 'Gitagutawa_Bukanpermainan.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('36', 'Ular berbisa', 'Hello Band', 'Hello_Ularberbisa.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('37', 'Cobalah', 'Hijau Daun', 'Hijaudaun_Cobalah.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('38', 'Pecinta wanita', 'Irwansyah', 'Irwansyah_Pecintawanita.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('39', 'Pelangi dimatamu', 'Jamrud', 'Jamrud_Pelangidimatamu.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('40', 'Bintang 14 hari', 'Kangen Band', 'Kangenband_Bintang14hari.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('41', 'Dengar dan Rasakan', 'Kangen Band', 'Kangenband_Dengardanrasakan.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('42', 'Cinta yang sempurna', 'Kangen Band', 'Kangenband_Cintayangsempurna.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('43', 'Selingkuh', 'Kangen Band', 'Kangenband_Selingkuh.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('44', 'Lupa lupa ingat', 'Kuburan Band', 'Kuburanband_Lupalupaingat.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('45', 'Ruang rindu', 'Letto', 'Letto_Ruangrindu.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('46', 'Sebelum cahaya', 'Letto', 'Letto_Sebelumcahaya.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('47', 'Suara', 'Luna Maya ft Dide', 'Lunamayaftdide_Suara.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('48', 'Ketahuan', 'Matta Band', 'Mattaband_Ketahuan.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('49', 'Bangun tidur', 'Mbah Surip', 'Mbahsurip_Banguntidur.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('50', 'Tak gendong', 'Mbah Surip', 'Mbahsurip_Takgendong.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('51', 'Apa artinya cinta', 'Melly ft Ari Lasso', 'Mellyftarilasso_Apaartinyacinta.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('52', 'Gantung', 'Melly Goslow', 'Mellygoslow_Gantung.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('53', 'Kau masih kekasihku', 'Naff', 'Naff_Kaumasihkekasihku.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('54', 'Hapusaku', 'Nidji', 'Nidji_Hapusaku.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('55', 'Laskar pelangi', 'Nidji', 'Nidji_Laskarpelangi.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('56', 'Bersamamu', 'Vierra', 'Vierra_Bersamamu.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('57', 'Dealova', 'Once', 'Once_Dealova.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('58', 'Semua tak sama', 'Padi', 'Padi_Semuataksama.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('59', 'Bintang disurga', 'Peterpan', 'Peterpan_Bintangdisurga.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('60', 'Jauh mimpiku', 'Peterpan', 'Peterpan_Jauhmimpiku.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('61', 'Menghapus jejakmu', 'Peterpan', 'Peterpan_Menghapusjejakmu.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('62', 'Menunggumu', 'Peterpan', 'Peterpan_Menunggumu.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('63', 'Tak ada yang abadi', 'Peterpan', 'Peterpan_Takadayangabadi.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('64', 'Jujur', 'Radja', 'Radja_Jujur.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('65', 'Manusia biasa', 'Radja', 'Radja_Manusiabiasa.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('66', 'Tulus', 'Radja', 'Radja_Tulus.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('67', 'Wahai kau cinta', 'Radja', 'Radja_Wahaikaucinta.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('68', 'Lelaki buaya darat', 'Ratu', 'Ratu_Lelakibuayadarat.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('69', 'Teman tapi mesra', 'Ratu', 'Ratu_Temantapimesra.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('70', 'Terlanjur cinta', 'Rosa ft Pasha Ungu', 'Rosaftpashaungu_Terlanjurcinta.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('71', 'Ayat ayat cinta', 'Rosa', 'Rosa_Ayatayatcinta.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('72', 'Kenangan terindah', 'Samsons', 'Samsons_Kenanganterindah.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('73', 'Naluri lelaki', 'Samsons', 'Samsons_Nalurilelaki.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('74', 'Hafizah', 'Sembilan Band', 'Sembilanband_Hafizah.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('75', 'Rocker juga manusia', 'Seurieus', 'Seurieus_Rockerjugamanusia.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('76', 'Mudah saja', 'Shella On 7', 'Shellaon7_Mudahsaja.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('77', 'Ku disini', 'Sherina', 'Sherina_Kudisini.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('78', 'Kepompong', 'Sindentosca', 'Sindentosca_Kepompong.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('79', 'Pandangan pertama', 'Slank ft Nirina', 'Slankftnirina_Pandanganpertama.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('80', 'Aku masih sayang', 'ST12', 'St12_Akumasihsayang.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('81', 'Cari pacar lagi', 'ST12', 'St12_Caripacarlagi.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('82', 'Kebesaran Mu', 'ST12', 'St12_Kebesaranmu.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('83', 'Bohong', 'Syahrini', 'Syahrini_Bohong.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('84', 'Lelaki cadangan', 'T2', 'T2_Lelakicadangan.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('85', 'Oke', 'T2', 'T2_Oke.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('86', 'Oh teganya', 'Tangga', 'Tangga_Ohteganya.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('87', 'Munajat cinta', 'The Rock ft Dewa', 'Therockftdewa_Munajatcinta.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('88', 'Rasa ini', 'The Titans', 'Thetitans_Rasaini.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('89', 'Cinta terlarang', 'The Virgin', 'Thevirgin_Cintaterlarang.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('90', 'Resah tanpamu', 'Titi Kamal ft Drive', 'Titikamalftdrive_Resahtanpamu.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('91', 'Cinta dalam hati', 'Ungu', 'Ungu_Cintadalamhati.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('92', 'Kekasih gelapku', 'Ungu', 'Ungu_Kekasihgelapku.mid',0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('93', 'Betapa aku mencintaimu', 'Vagetoz', 'Vagetoz_Betapaakumencintaimu.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('94', 'Saat kau pergi', 'Vagetoz', 'Vagetoz_Saatkaupergi.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('95', 'Bersamamu', 'Vierra', 'Vierra_Bersamamu.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('96', 'Dengarkan curhatku', 'Vierra', 'Vierra_Dengarkancurhatku.mid',0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('97', 'Perih', 'Vierra', 'Vierra_Perih.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('98', 'Yang', 'Wali', 'Wali_Yang.mid', 0);");
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('99', 'Cari jodoh', 'Wali', 'Wali_Carijodoh.mid', 0);");
        
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('100', 'Janji suci', 'Yovie Nuno', 'Yovienuno_Janjisuci.mid',0);");
        // Last seed row. With ids '1' through '101', a fresh database holds 101 songs. Ids must
        // stay distinct because id is the primary key; a repeated id makes execSQL throw and
        // aborts creation.
        db.execSQL("INSERT INTO " + DATABASE_TABLE + " (id, judul, artist, file, piala) VALUES ('101', 'Menjaga hati', 'Yovie Nuno', 'Yovienuno_Menjagahati.mid', 0);");
        
        
    } 
   
    /**
     * The body is empty, so when a higher DATABASE_VERSION meets an existing file, only the new
     * version number is recorded and the tables and rows stay as they were.
     */
    @Override  
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {  
    }
	
	    

	/**
	 * Sets piala and oleh on the song whose id equals idlagu, after first checking that such a row
	 * exists. The returned map holds the key "msg" with a fixed message only when the row was
	 * found and updated. When no song has that id, the map is empty, so callers can test isEmpty
	 * or containsKey("msg").
	 */
	public HashMap<String, String> upJawaban(String idlagu, String oleh, Integer piala){
        HashMap<String, String> result = new HashMap<String, String>();
        // The ? placeholder binds idlagu as a parameter instead of splicing it into the SQL text.
        String selectQuery = "SELECT id FROM " + DATABASE_TABLE + " WHERE id = ?";
         
        // The same handle serves both the SELECT and the UPDATE below.
        SQLiteDatabase database = this.getReadableDatabase();
        // String.valueOf of a null idlagu yields the text "null", which matches none of the seeded
        // ids, so in that case the method returns an empty map.
        Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(idlagu) });
        // Move to first row
        cursor.moveToFirst();
        // Only the row count decides, and the moveToFirst result above is not used. Example:
        // idlagu "7" matches one row, so the count is 1 and the update runs; "102" matches none,
        // so nothing is written.
        if (cursor.getCount() > 0) {
        
        	// All three values are bound as strings. The INTEGER affinity of piala turns numeric
        	// text back into a number, so a piala of 3 is bound as "3" and stored as the integer
        	// 3. jawaban is not touched here.
        	database.execSQL("UPDATE " + DATABASE_TABLE + " SET piala = ?, oleh = ? WHERE id = ?",
        			new Object[] { String.valueOf(piala), String.valueOf(oleh), String.valueOf(idlagu) });
           
            // Put only on the update path; the key "msg" is what tells callers the row existed.
            result.put("msg", "Selamat Jawaban anda benar");
        }
        // The cursor is closed before the database so no open cursor is left on a closed
        // connection.
        cursor.close();
        // Ends this helper's connection; the next method call opens a fresh one through
        // getReadableDatabase or getWritableDatabase.
        database.close();
        // Logs the result map, for example {msg=...} after an update or {} when no row matched.
        Log.d("Constraints", "Fetching user from Sqlite: " + result.toString());
        return result;
    }
	
	/**
     * Stores one song row in the database
     * */
    public void addLagu(String id, String judul, String artist, String file, String jawaban, String oleh, String piala) {
        // If the file does not exist yet, getWritableDatabase first runs onCreate, so the 101 seed
        // rows are in place before this insert.
        SQLiteDatabase db = this.getWritableDatabase();
 
        // Each key is a KEY_ constant, so each value lands in the matching column. Because every
        // column is named explicitly, a null jawaban or oleh stores NULL rather than the column
        // default 0.
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id); // Unique ID
        values.put(KEY_JUDUL, judul);
        values.put(KEY_ARTIST, artist);
        values.put(KEY_FILE, file);
        values.put(KEY_JAWABAN, jawaban); 
        values.put(KEY_OLEH, oleh);
        // piala arrives as a String; INTEGER affinity stores numeric text such as "2" as the
        // integer 2. A null piala violates NOT NULL and makes the insert fail.
        values.put(KEY_PIALA, piala); 
 
        // Inserting Row
        long rowId = db.insert(DATABASE_TABLE, null, values);
        // insert signals failure through its return value instead of throwing. For example, an id
        // already present such as "1" conflicts with the primary key and yields -1, so this close
        // still runs.
        db.close(); // Closing database connection
 
        // rowId is the new row id, or -1 when the insert failed.
        Log.d("Constraints", "New user inserted into sqlite: " + rowId);
    }
	
	 /**
     * Deletes all song rows from the database
     * */
    public void delLagu() {
        // On a fresh install this call creates the file, so onCreate first seeds 101 rows, which
        // the delete below then removes.
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(DATABASE_TABLE, null, null);
        // Only tbllagu is cleared, and tblscore keeps its row. Because the tables still exist,
        // later opens do not call onCreate, so the song table stays empty until addLagu fills it
        // again.
        db.close();
 
        // Logged after the close, once the delete has been applied; the line is written whether or
        // not any rows were present.
        Log.d("Constraints", "Deleted all user info from sqlite");
    } 
    

   
}
