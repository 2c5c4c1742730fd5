-- User.db: one tbl_User row per block (SerialNo = tbl_Main.Column19 of the block), plain SQLite.
-- Read by position: 0 = SerialNo, 2 = FavoriteNo (1 = favourite). Blocks 2, 202, 482, 802 and 922 start as favourites.
BEGIN;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE tbl_User (SerialNo INTEGER PRIMARY KEY, BlockCode INTEGER, FavoriteNo INTEGER NOT NULL DEFAULT 0, RefNo INTEGER, DefaultNo INTEGER NOT NULL DEFAULT 1);
INSERT INTO tbl_User VALUES
(1001, 1, 0, 1, 1),
(1002, 2, 1, 1, 1),
(1201, 201, 0, 2, 1),
(1202, 202, 1, 2, 1),
(1481, 481, 0, 3, 1),
(1482, 482, 1, 3, 1),
(1801, 801, 0, 4, 1),
(1802, 802, 1, 4, 1),
(1921, 921, 0, 5, 1),
(1922, 922, 1, 5, 1);
-- Every other block code from 1 to 960, none a favourite; RefNo is the part (1 to 5).
INSERT INTO tbl_User
  WITH RECURSIVE c(code) AS (SELECT 1 UNION ALL SELECT code + 1 FROM c WHERE code < 960)
  SELECT code + 1000, code, 0, CASE WHEN code <= 200 THEN 1 WHEN code <= 480 THEN 2 WHEN code <= 800 THEN 3 WHEN code <= 920 THEN 4 ELSE 5 END, 1
  FROM c WHERE code NOT IN (SELECT BlockCode FROM tbl_User);
-- Target of the word-list import (KrWord, EngWord, MmWord); starts empty.
CREATE TABLE tbl_Main (KrWord TEXT, EngWord TEXT, MmWord TEXT);
COMMIT;
PRAGMA user_version = 2;
