-- Voc.db: copied to the data folder with the other databases but never opened; an empty plain SQLite file.
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');
